package com.dordador.love.frames;

import android.view.View;

class HideClickListener implements View.OnClickListener {
   final TextActivity owner;

   HideClickListener(TextActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onClick(View view) {
      // Invisible, not gone, so the panel keeps its space in the layout.
      this.owner.editorPanel.setVisibility(View.INVISIBLE);
   }
}
