/*
 * Redraws the photo with all three color channels scaled by a factor taken from the seek bar, and
 * shows the result in photoView. The raw progress is saved in appState. Each change starts again
 * from the unchanged photoBitmap, so successive moves never compound.
 */
package com.dordador.love.frames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
   final BrightnessControl owner;

   BrightnessSeekListener(BrightnessControl control) {
      this.owner = control;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      this.owner.activity.appState.setBrightness(progress);
      Bitmap adjusted = Bitmap.createBitmap(this.owner.activity.photoBitmap.getWidth(), this.owner.activity.photoBitmap.getHeight(), Bitmap.Config.ARGB_8888);
      // a progress of 64 keeps the original brightness
      float scale = (progress + 64) / 128.0F;
      ColorMatrix matrix = new ColorMatrix();
      // This is a diagonal matrix that scales red, green and blue by the factor. Alpha keeps a
      // factor of 1 and every offset column is 0.
      matrix.set(new float[]{scale, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scale, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scale, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
      Paint paint = new Paint();
      paint.setColorFilter(new ColorMatrixColorFilter(matrix));
      Canvas canvas = new Canvas(adjusted);
      canvas.drawBitmap(this.owner.activity.photoBitmap, 0.0F, 0.0F, paint);
      this.owner.activity.photoView.setImageBitmap(adjusted);
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
