/*
 * Shows a "saving" toast, then waits one second on a background thread. Back on the UI thread, it
 * renders photoFrameLayout into a bitmap, puts that bitmap in appState, opens FinaleActivity and
 * finishes the start screen. The wait is all that runs off the UI thread; the drawing and the
 * hand-off run only after it ends.
 */
package com.dordador.love.frames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.widget.Toast;

class SaveImageTask extends AsyncTask {
   final StartPhotoActivity owner;

   SaveImageTask(StartPhotoActivity activity) {
      this.owner = activity;
   }

   protected Void saveImage(Void... params) {
      try {
         // An interrupt just ends the wait early and is ignored.
         Thread.sleep(1000L);
      } catch (InterruptedException e) {
      }

      return null;
   }

   protected void onSaveDone(Void result) {
      super.onPostExecute(result);
      // The layout must already be laid out here, because width or height 0 makes createBitmap
      // throw. The frame layout is drawn into the bitmap on the UI thread, after the wait.
      Bitmap bitmap = Bitmap.createBitmap(this.owner.photoFrameLayout.getWidth(), this.owner.photoFrameLayout.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      this.owner.photoFrameLayout.draw(canvas);
      // This replaces the bitmap stored in appState with the framed composite, which is what
      // FinaleActivity is started with.
      this.owner.appState.setBitmap(bitmap);
      Intent intent = new Intent(this.owner, FinaleActivity.class);
      this.owner.startActivity(intent);
      this.owner.finish();
   }

   @Override
   protected Object doInBackground(Object... params) {
      return this.saveImage((Void[])params);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.onSaveDone((Void)result);
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();

      try {
         // Failures to show the toast are only printed, so saving goes ahead.
         Toast.makeText(this.owner, "Please wait Saving...", Toast.LENGTH_SHORT).show();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
