/*
 * Each click starts a CropSaveTask on the thread pool executor, so it doesn't queue behind other
 * AsyncTasks on the serial default.
 */
package com.dordador.love.frames;

import android.os.AsyncTask;
import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final PhotoCropActivity activity;

    SaveClickListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new CropSaveTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
