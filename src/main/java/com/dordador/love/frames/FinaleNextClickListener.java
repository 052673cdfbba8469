/*
 * Saves the final image, but first gates the save behind one save interstitial, tracked by
 * appState's save-ad flag.
 */
package com.dordador.love.frames;

import android.view.View;

class FinaleNextClickListener implements View.OnClickListener {
   final FinaleActivity owner;

   FinaleNextClickListener(FinaleActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.owner.appState.isSaveAdShown()) {
         this.owner.saveImage(true);
      } else if(this.owner.saveInterstitial.isLoaded()) {
         // This branch only shows the ad and sets the flag; it does not save by itself.
         this.owner.saveInterstitial.show();
         this.owner.appState.setSaveAdShown(true);
      } else {
         this.owner.saveImage(true);
      }
   }
}
