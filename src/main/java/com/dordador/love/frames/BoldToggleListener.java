package com.dordador.love.frames;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

class BoldToggleListener implements View.OnClickListener {
   final TextActivity owner;

   BoldToggleListener(TextActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onClick(View view) {
      // The flag and the button icon flip together, so the icon always matches the bold state.
      if(this.owner.isBold) {
         this.owner.isBold = false;
         this.owner.boldButton.setImageResource(R.drawable.ic_bolds);
      } else {
         this.owner.isBold = true;
         this.owner.boldButton.setImageResource(R.drawable.ic_boldss);
      }

      // Every preview attribute is reapplied so the new style appears immediately.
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
         style = Typeface.BOLD;
      } else {
         style = Typeface.NORMAL;
      }

      styled.setTypeface((Typeface)null, style);
   }
}
