/*
 * On each click, asks the activity's crop view to rotate its image by 90.
 */
package com.dordador.love.frames;

import android.view.View;

class RotateClickListener implements View.OnClickListener {
    final PhotoCropActivity activity;

    RotateClickListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropImageView.rotateImage(90);
    }
}
