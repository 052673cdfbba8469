package com.dordador.love.frames;

import android.graphics.Typeface;
import android.widget.TextView;

import yuku.ambilwarna.AmbilWarnaDialog;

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
      // The chosen color is stored first, so the redraw below picks it up.
      this.owner.owner.textColor = color;
      // Every preview attribute is reapplied from activity state.
      TextView preview = this.owner.owner.previewText;
      StringBuilder text = new StringBuilder();
      text.append("");
      text.append(this.owner.owner.inputText.getText().toString());
      preview.setText(text.toString());
      this.owner.owner.previewText.setTextColor(this.owner.owner.textColor);
      this.owner.owner.previewText.setTextSize((float)this.owner.owner.textSize);
      TextView styled = this.owner.owner.previewText;
      int style;
      if(this.owner.owner.isBold) {
         style = Typeface.BOLD;
      } else {
         style = Typeface.NORMAL;
      }

      styled.setTypeface((Typeface)null, style);
   }
}
