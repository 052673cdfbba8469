package com.dordador.love.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Saves the final image through saveImage(false), then offers the saved file to any app that
 * accepts images, through a system chooser.
 */
class ShareClickListener implements View.OnClickListener {
   final FinaleActivity owner;

   ShareClickListener(FinaleActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onClick(View view) {
      File imageFile = this.owner.saveImage(false);
      Intent intent = new Intent(Intent.ACTION_SEND);
      // The file is shared as a file Uri, read from the File that saveImage returns.
      Uri uri = Uri.fromFile(imageFile);
      intent.setType("image/*");
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      this.owner.startActivity(Intent.createChooser(intent, "Share image using"));
   }
}
