package com.dordador.love.frames;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class FinaleAdToggleListener extends AdListener {
   final FinaleActivity owner;

   FinaleAdToggleListener(FinaleActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onAdClosed() {
      // The next interstitial is loaded first, then the frames panel toggles between visible and
      // invisible.
      this.owner.loadFramesInterstitial();
      if(this.owner.framesPanel.getVisibility() == View.VISIBLE) {
         this.owner.framesPanel.setVisibility(View.INVISIBLE);
      } else {
         this.owner.framesPanel.setVisibility(View.VISIBLE);
      }

   }
}
