package com.dordador.love.frames;

import android.content.Intent;
import android.os.AsyncTask;

class LoadCropTask extends AsyncTask {
   final StartPhotoActivity owner;

   LoadCropTask(StartPhotoActivity activity) {
      this.owner = activity;
   }

   protected Void loadCropImage(Void... params) {
      StartPhotoActivity activity = this.owner;
      // The decode runs off the UI thread, and the result is stored in appState for
      // PhotoCropActivity.
      activity.photoBitmap = activity.decodePhoto(activity.selectedPhoto);
      this.owner.appState.setBitmap(this.owner.photoBitmap);
      return null;
   }

   protected void showCropperDone(Void result) {
      super.onPostExecute(result);

      try {
         // Dismiss failures are ignored, for example when the activity's window is already gone.
         this.owner.progressDialog.dismiss();
      } catch (Exception e) {
         ;
      }

      Intent intent = new Intent(this.owner, PhotoCropActivity.class);
      // Request code 35 identifies the crop result in onActivityResult.
      this.owner.startActivityForResult(intent, 35);
   }

   @Override
   protected Object doInBackground(Object... params) {
      return this.loadCropImage((Void[])params);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.showCropperDone((Void)result);
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
      StartPhotoActivity activity = this.owner;
      // The dialog cannot be cancelled, so the user cannot interact until the decode finishes and
      // onPostExecute dismisses it.
      activity.progressDialog = ProgressDialogFactory.create(activity, "", "");
      this.owner.progressDialog.setCancelable(false);
      this.owner.progressDialog.show();
   }
}
