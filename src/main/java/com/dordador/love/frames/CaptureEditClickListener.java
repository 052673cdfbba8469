package com.dordador.love.frames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Snapshots photoLayout into a new bitmap, hands it to TextActivity through the shared appState,
 * and then opens TextActivity.
 */
class CaptureEditClickListener implements View.OnClickListener {
   final FinaleActivity owner;

   CaptureEditClickListener(FinaleActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onClick(View view) {
      Bitmap bitmap = Bitmap.createBitmap(this.owner.photoLayout.getWidth(), this.owner.photoLayout.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      this.owner.photoLayout.draw(canvas);
      // The bitmap travels through appState, not the Intent. The Intent carries no extras, so
      // TextActivity has to read it back from appState.
      this.owner.appState.setEditBitmap(bitmap);
      Intent intent = new Intent(this.owner, TextActivity.class);
      this.owner.startActivity(intent);
   }
}
