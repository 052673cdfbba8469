package com.dordador.love.frames;

import android.content.Intent;
import android.view.View;

import java.io.File;

/**
 * Handles the delete button. When an interstitial is loaded, it only shows the ad and deletes
 * nothing here. Otherwise it deletes at once, with the same steps DeleteAdClosedListener takes
 * after an ad.
 */
class DeleteClickListener implements View.OnClickListener {
   final FullDisplay owner;

   DeleteClickListener(FullDisplay display) {
      this.owner = display;
   }

   @Override
   public void onClick(View view) {
      if(this.owner.interstitialAd.isLoaded()) {
         this.owner.interstitialAd.show();
      } else {
         // The result of delete() is ignored, so the screen still moves to SavedActivity even if
         // the file could not be removed.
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
}
