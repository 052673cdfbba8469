package com.dordador.love.frames;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.widget.SeekBar;
import android.widget.TextView;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
   final TextActivity owner;

   TextSizeSeekListener(TextActivity activity) {
      this.owner = activity;
   }

   @Override
   @SuppressLint({"NewApi"})
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Only the size is recorded while dragging; the preview is redrawn once, when the drag ends.
      this.owner.textSize = progress;
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      // Text, color, size and style are all reapplied so the preview reflects the full current
      // state.
      TextView preview = this.owner.previewText;
      StringBuilder text = new StringBuilder();
      text.append("");
      text.append(this.owner.inputText.getText().toString());
      preview.setText(text.toString());
      this.owner.previewText.setTextColor(this.owner.textColor);
      this.owner.previewText.setTextSize((float)this.owner.textSize);
      TextView styled = this.owner.previewText;
      int style;
      if(this.owner.isBold) {
         // Applied to the default typeface.
         style = Typeface.BOLD;
      } else {
         style = Typeface.NORMAL;
      }

      styled.setTypeface((Typeface)null, style);
   }
}
