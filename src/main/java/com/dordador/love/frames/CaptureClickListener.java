package com.dordador.love.frames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Renders textLayout into a bitmap of its own size, shows that snapshot in resultImage and hides
 * the editor panel.
 */
class CaptureClickListener implements View.OnClickListener {
   final TextActivity owner;

   CaptureClickListener(TextActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onClick(View view) {
      // textLayout must already have a nonzero width and height, because createBitmap throws
      // IllegalArgumentException when either is 0.
      Bitmap bitmap = Bitmap.createBitmap(this.owner.textLayout.getWidth(), this.owner.textLayout.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      this.owner.textLayout.draw(canvas);
      this.owner.resultImage.setImageBitmap(bitmap);
      // Invisible, not gone, so the panel keeps its space in the layout.
      this.owner.editorPanel.setVisibility(View.INVISIBLE);
   }
}
