/*
 * Crops the activity's image off the UI thread and returns it as the activity's result.
 * onPreExecute shows a non-cancelable progress dialog, doInBackground crops, shrinks and stores
 * the bitmap through the activity's fields, and onPostExecute dismisses the dialog, reports
 * RESULT_OK and finishes the activity.
 */
package com.dordador.love.frames;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;

class CropSaveTask extends AsyncTask<Void, Void, Void> {
    final PhotoCropActivity activity;

    CropSaveTask(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int h = dm.heightPixels;
        int w = dm.widthPixels;

        activity.croppedBitmap = activity.cropImageView.getCroppedImage();

        Log.i("width", activity.croppedBitmap.getWidth() + "");
        Log.i("height", activity.croppedBitmap.getHeight() + "");

        // Shrinks when either side reaches the screen size: on a 1080x1920 screen a 1200x800 crop
        // is resized because 1200 >= 1080, while a 1000x1900 crop stays as is.
        if ((activity.croppedBitmap.getWidth() >= w) || (activity.croppedBitmap.getHeight() >= h)) {
            activity.croppedBitmap = activity.resizeBitmap(activity.croppedBitmap, h, w);
        }

        activity.imageHolder.setBitmap(activity.croppedBitmap);

        // Saves the bitmap as a string under the key image, and commit runs here on the background
        // thread.
        activity.editor.putString("image", PhotoCropActivity.bitmapToString(activity.croppedBitmap));
        activity.editor.commit();
        Log.i("preference set...", "ok");
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        try {
            activity.progressDialog.dismiss();
        } catch (Exception e) {
        }

        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        activity.progressDialog = ProgressDialogFactory.create(activity, "", "");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }
}
