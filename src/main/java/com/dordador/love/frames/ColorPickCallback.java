package com.dordador.love.frames;

import android.graphics.Typeface;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Receives the result of the color dialog. onOk stores the picked color in TextActivity's
 * textColor, which it reaches through the click listener's owner, and then rebuilds the preview
 * with that color. Cancelling changes nothing.
 */
class ColorPickCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
   final ColorPickClickListener owner;

   ColorPickCallback(ColorPickClickListener listener) {
      this.owner = listener;
   }

   @Override
   public void onCancel(AmbilWarnaDialog dialog) {
   }

   @Override
   public void onOk(AmbilWarnaDialog dialog, int color) {
      // The color is stored before the preview is rebuilt, because setTextColor below reads it
      // back from the field.
      this.owner.owner.textColor = color;
      this.owner.owner.previewText.setText(this.owner.owner.inputText.getText().toString());
      this.owner.owner.previewText.setTextColor(this.owner.owner.textColor);
      this.owner.owner.previewText.setTextSize((float)this.owner.owner.textSize);
      int style;
      if(this.owner.owner.isBold) {
         style = Typeface.BOLD;
      } else {
         style = Typeface.NORMAL;
      }

      this.owner.owner.previewText.setTypeface(null, style);
   }
}
