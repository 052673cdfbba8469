/*
 * Toggles FinaleActivity's frames panel between visible and invisible. It first shows the frames
 * interstitial once, using appState's frames-ad flag.
 */
package com.dordador.love.frames;

import android.view.View;

class FinaleToggleClickListener implements View.OnClickListener {
   final FinaleActivity owner;

   FinaleToggleClickListener(FinaleActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.owner.appState.isFramesAdShown()) {
         if(this.owner.framesPanel.getVisibility() == View.VISIBLE) {
            this.owner.framesPanel.setVisibility(View.INVISIBLE);
         } else {
            this.owner.framesPanel.setVisibility(View.VISIBLE);
         }
      } else if(this.owner.framesInterstitial.isLoaded()) {
         // While the ad is shown, the panel is not toggled here. FinaleAdToggleListener does the
         // toggle when the ad closes.
         this.owner.framesInterstitial.show();
         this.owner.appState.setFramesAdShown(true);
      } else if(this.owner.framesPanel.getVisibility() == View.VISIBLE) {
         this.owner.framesPanel.setVisibility(View.INVISIBLE);
      } else {
         this.owner.framesPanel.setVisibility(View.VISIBLE);
      }

   }
}
