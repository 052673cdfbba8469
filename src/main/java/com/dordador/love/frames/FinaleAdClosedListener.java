/*
 * Once an interstitial closes, it loads the next save interstitial and then saves the image by
 * calling saveImage(true).
 */
package com.dordador.love.frames;

import com.google.android.gms.ads.AdListener;

class FinaleAdClosedListener extends AdListener {
   final FinaleActivity owner;

   FinaleAdClosedListener(FinaleActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onAdClosed() {
      this.owner.loadSaveInterstitial();
      this.owner.saveImage(true);
   }
}
