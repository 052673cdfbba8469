/*
 * Decodes the image at FullDisplay's currentPath on a background thread, downsampled toward
 * reqWidth by reqHeight, and stores it in displayBitmap. It then shows the bitmap in imageView on
 * the UI thread. The typed methods are reached only through the raw AsyncTask overrides below.
 */
package com.dordador.love.frames;

import android.os.AsyncTask;

import java.io.File;

class DecodeBitmapTask extends AsyncTask {
   final FullDisplay owner;

   DecodeBitmapTask(FullDisplay display) {
      this.owner = display;
   }

   protected Void decodeInBackground(Void... params) {
      // decodeSampledBitmap returns null when decoding fails. displayBitmap can therefore be null,
      // and setImageBitmap(null) then clears the view.
      this.owner.displayBitmap = ThumbnailGridAdapter.decodeSampledBitmap(new File(this.owner.currentPath), this.owner.reqWidth, this.owner.reqHeight);
      return null;
   }

   protected void onBitmapDecoded(Void result) {
      super.onPostExecute(result);
      this.owner.imageView.setImageBitmap(this.owner.displayBitmap);
   }

   @Override
   protected Object doInBackground(Object... params) {
      return this.decodeInBackground((Void[])params);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.onBitmapDecoded((Void)result);
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
   }
}
