package com.dordador.love.frames;

import com.google.android.gms.ads.AdListener;

class FinaleAdToggleListener extends AdListener {
   final FinaleActivity owner;

   FinaleAdToggleListener(FinaleActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onAdClosed() {
      // The next interstitial is loaded first, then the frames panel toggles between visible (0)
      // and invisible (4).
      this.owner.loadFramesInterstitial();
      if(this.owner.framesPanel.getVisibility() == 0) {
         this.owner.framesPanel.setVisibility(4);
      } else {
         this.owner.framesPanel.setVisibility(0);
      }

   }
}
