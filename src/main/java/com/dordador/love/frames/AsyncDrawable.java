package com.dordador.love.frames;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

/**
 * The task is held only weakly, so the drawable does not keep a finished task alive; get may
 * return null.
 */
class AsyncDrawable extends BitmapDrawable {
   private WeakReference taskReference;

   public BitmapLoadTask getBitmapWorkerTask() {
      return (BitmapLoadTask)this.taskReference.get();
   }
}
