package com.dordador.love.frames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

/** Picture files that the tests make, and the pixels that views show. */
class Pictures {
   /** A JPEG whose left half is one colour and right half another. */
   static File write(File file, int width, int height, int left, int right) throws Exception {
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      // The right colour fills it all, then the left half is painted over; width / 2 rounds down,
      // so an odd width gives the right side the extra column.
      canvas.drawColor(right);
      Paint paint = new Paint();
      paint.setColor(left);
      canvas.drawRect(0, 0, width / 2, height, paint);
      file.getParentFile().mkdirs();
      try(FileOutputStream out = new FileOutputStream(file)) {
         // Quality 100 keeps colours closest; near still allows for what JPEG shifts.
         bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
      }
      return file;
   }

   static Bitmap shown(ImageView view) {
      // Throws ClassCastException if the view shows anything but a BitmapDrawable.
      return ((BitmapDrawable)view.getDrawable()).getBitmap();
   }

   /** Whether a pixel is near a colour, as JPEG keeps it. */
   static boolean near(int pixel, int color) {
      // Each channel must be within 39 either way: a red of 211 passes from 172 to 250.
      return Math.abs(Color.red(pixel) - Color.red(color)) < 40 && Math.abs(Color.green(pixel) - Color.green(color)) < 40
            && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40;
   }
}
