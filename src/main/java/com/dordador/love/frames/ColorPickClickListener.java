package com.dordador.love.frames;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens an AmbilWarnaDialog seeded with the current textColor, and wires its answer to a
 * ColorPickCallback for this listener.
 */
class ColorPickClickListener implements View.OnClickListener {
   final TextActivity owner;

   ColorPickClickListener(TextActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onClick(View view) {
      (new AmbilWarnaDialog(this.owner, this.owner.textColor, new ColorPickCallback(this))).show();
   }
}
