package com.dordador.love.frames;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.widget.SeekBar;

/**
 * Tracks the text size seek bar. The size is stored on every change, but the preview is rebuilt
 * only when the user lets go.
 */
class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
   final TextActivity owner;

   TextSizeSeekListener(TextActivity activity) {
      this.owner = activity;
   }

   @Override
   @SuppressLint({"NewApi"})
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Progress is used as the size as is, so 0 yields text of size 0.
      this.owner.textSize = progress;
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      this.owner.previewText.setText(this.owner.inputText.getText().toString());
      this.owner.previewText.setTextColor(this.owner.textColor);
      // setTextSize(float) reads the value in scaled pixels (sp), so progress 20 shows 20sp text.
      this.owner.previewText.setTextSize((float)this.owner.textSize);
      int style;
      if(this.owner.isBold) {
         style = Typeface.BOLD;
      } else {
         style = Typeface.NORMAL;
      }

      this.owner.previewText.setTypeface(null, style);
   }
}
