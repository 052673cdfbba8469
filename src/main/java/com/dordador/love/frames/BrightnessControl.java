package com.dordador.love.frames;

import android.app.AlertDialog;
import android.view.View;
import android.widget.SeekBar;

/**
 * Opens a slider dialog for the photo's brightness; the value lives in AppState, so it outlasts
 * the dialog.
 */
class BrightnessControl implements View.OnClickListener {
   final StartPhotoActivity activity;

   BrightnessControl(StartPhotoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // Until a photo is picked there is nothing to brighten.
      if(this.activity.photoBitmap == null) {
         return;
      }

      // 0 to 192 takes the photo from half to twice its brightness; it starts where it was left.
      SeekBar seekBar = new SeekBar(this.activity);
      seekBar.setMax(192);
      seekBar.setProgress(this.activity.appState.getBrightness());
      seekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
      (new AlertDialog.Builder(this.activity)).setView(seekBar).show();
   }
}
