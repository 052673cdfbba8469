package com.dordador.love.frames;

import android.content.Intent;
import android.os.AsyncTask;

/**
 * Shows a non-cancellable progress dialog, then decodes selectedPhoto on a background thread and
 * stores it in both the activity and appState. Back on the UI thread, it dismisses the dialog and
 * opens PhotoCropActivity for a result.
 */
class LoadCropTask extends AsyncTask {
   final StartPhotoActivity owner;

   LoadCropTask(StartPhotoActivity activity) {
      this.owner = activity;
   }

   protected Void loadCropImage(Void... params) {
      this.owner.photoBitmap = this.owner.decodePhoto(this.owner.selectedPhoto);
      this.owner.appState.setBitmap(this.owner.photoBitmap);
      return null;
   }

   protected void showCropperDone(Void result) {
      super.onPostExecute(result);

      try {
         // Any exception from dismiss is swallowed, so a dialog that can no longer be dismissed
         // does not stop the crop screen from opening.
         this.owner.progressDialog.dismiss();
      } catch (Exception e) {
      }

      Intent intent = new Intent(this.owner, PhotoCropActivity.class);
      // The crop result comes back to the activity's onActivityResult under request code 35.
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
      // The dialog is stored on the activity, and the dismiss after the background work relies on
      // that field.
      this.owner.progressDialog = ProgressDialogFactory.create(this.owner, "", "");
      this.owner.progressDialog.setCancelable(false);
      this.owner.progressDialog.show();
   }
}
