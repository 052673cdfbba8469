/*
 * Forwards a click to the owning TextActivity's applyText, always passing true.
 */
package com.dordador.love.frames;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {
   final TextActivity owner;

   ApplyClickListener(TextActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onClick(View view) {
      this.owner.applyText(true);
   }
}
