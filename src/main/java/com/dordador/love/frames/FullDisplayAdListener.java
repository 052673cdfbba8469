package com.dordador.love.frames;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class FullDisplayAdListener extends AdListener {
   final FullDisplay owner;

   FullDisplayAdListener(FullDisplay display) {
      this.owner = display;
   }

   @Override
   public void onAdLoaded() {
      super.onAdLoaded();
      // The banner and its container appear only once an ad has loaded.
      this.owner.adView.setVisibility(View.VISIBLE);
      this.owner.findViewById(R.id.ll_adView).setVisibility(View.VISIBLE);
   }
}
