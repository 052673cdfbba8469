/*
 * Closes the crop activity on click without setting a result or saving the crop.
 */
package com.dordador.love.frames;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final PhotoCropActivity activity;

    FinishClickListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
