package com.dordador.love.frames;

import com.google.android.gms.ads.AdListener;

class FinaleAdLoadedListener extends AdListener {
   final FinaleActivity owner;

   FinaleAdLoadedListener(FinaleActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onAdLoaded() {
      super.onAdLoaded();
      // Visibility 0 is VISIBLE; the banner and its container appear only once an ad has loaded.
      this.owner.adView.setVisibility(0);
      this.owner.findViewById(R.id.ll_adView).setVisibility(0);
   }
}
