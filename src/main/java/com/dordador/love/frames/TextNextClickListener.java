package com.dordador.love.frames;

import android.view.View;

/**
 * Finishes text editing, but first shows one text interstitial, tracked by appState's text-ad
 * flag.
 */
class TextNextClickListener implements View.OnClickListener {
   final TextActivity owner;

   TextNextClickListener(TextActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.owner.appState.isTextAdShown()) {
         this.owner.finishTextEditing();
      } else if(this.owner.interstitialAd.isLoaded()) {
         // This branch does not finish editing by itself. It shows the ad and sets the flag.
         this.owner.interstitialAd.show();
         this.owner.appState.setTextAdShown(true);
      } else {
         this.owner.finishTextEditing();
      }
   }
}
