package com.dordador.love.frames;

import android.view.View;

class VisibilityToggleListener implements View.OnClickListener {
   final TextActivity owner;

   VisibilityToggleListener(TextActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onClick(View view) {
      // Toggles between visible (0) and invisible (4).
      if(this.owner.editorPanel.getVisibility() == 0) {
         this.owner.editorPanel.setVisibility(4);
      } else {
         this.owner.editorPanel.setVisibility(0);
      }

   }
}
