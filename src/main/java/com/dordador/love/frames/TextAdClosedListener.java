package com.dordador.love.frames;

import com.google.android.gms.ads.AdListener;

/**
 * When the text-screen interstitial closes, it loads the next one and then finishes text editing.
 */
class TextAdClosedListener extends AdListener {
   final TextActivity owner;

   TextAdClosedListener(TextActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onAdClosed() {
      this.owner.loadInterstitial();
      this.owner.finishTextEditing();
   }
}
