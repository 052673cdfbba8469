/*
 * Shows or hides TextActivity's editor panel on each click; a GONE panel counts as not visible and
 * becomes VISIBLE.
 */
package com.dordador.love.frames;

import android.view.View;

class VisibilityToggleListener implements View.OnClickListener {
   final TextActivity owner;

   VisibilityToggleListener(TextActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onClick(View view) {
      // Toggles between visible and invisible.
      if(this.owner.editorPanel.getVisibility() == View.VISIBLE) {
         this.owner.editorPanel.setVisibility(View.INVISIBLE);
      } else {
         this.owner.editorPanel.setVisibility(View.VISIBLE);
      }

   }
}
