package com.dordador.love.frames;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The title and message are set as given; nothing else about the dialog is changed.
 */
class ProgressDialogFactory {
   // The dialog is returned unshown, so the caller can set it up before show().
   static ProgressDialog create(Context context, String title, String message) {
      ProgressDialog dialog = new ProgressDialog(context);
      dialog.setTitle(title);
      dialog.setMessage(message);
      return dialog;
   }
}
