package com.dordador.love.frames;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import java.io.File;

/**
 * Runs after the delete-confirmation interstitial closes. It loads the next ad, deletes the image
 * at currentIndex, returns to SavedActivity and finishes this screen.
 */
class DeleteAdClosedListener extends AdListener {
   final FullDisplay owner;

   DeleteAdClosedListener(FullDisplay display) {
      this.owner = display;
   }

   @Override
   public void onAdClosed() {
      this.owner.loadInterstitial();
      // currentPath is re-read from imagePaths so the deleted file is the one at currentIndex when
      // the ad closes. If the file is already missing, only the navigation happens.
      this.owner.currentPath = (String)this.owner.imagePaths.get(this.owner.currentIndex);
      File file = new File(this.owner.currentPath);
      if(file.exists()) {
         file.delete();
      }

      Intent intent = new Intent(this.owner, SavedActivity.class);
      this.owner.startActivity(intent);
      this.owner.finish();
   }
}
