package com.dordador.love.frames;

import android.graphics.Typeface;
import android.view.View;

/**
 * Flips TextActivity's isBold flag, swaps the button icon to match, and rebuilds the preview from
 * the input text with the current color, size and weight.
 */
class BoldToggleListener implements View.OnClickListener {
   final TextActivity owner;

   BoldToggleListener(TextActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.owner.isBold) {
         this.owner.isBold = false;
         this.owner.boldButton.setImageResource(R.drawable.ic_bolds);
      } else {
         this.owner.isBold = true;
         this.owner.boldButton.setImageResource(R.drawable.ic_boldss);
      }

      // The preview is redrawn from all current settings, not only the weight, so the input text
      // typed so far is also pushed into it.
      this.owner.previewText.setText(this.owner.inputText.getText().toString());
      this.owner.previewText.setTextColor(this.owner.textColor);
      this.owner.previewText.setTextSize((float)this.owner.textSize);
      int style;
      if(this.owner.isBold) {
         style = Typeface.BOLD;
      } else {
         style = Typeface.NORMAL;
      }

      // A null family keeps the default typeface, to which only the BOLD or NORMAL style is
      // applied.
      this.owner.previewText.setTypeface(null, style);
   }
}
