package com.dordador.love.frames;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

/**
 * A placeholder drawable that also holds a weak reference to the task loading the real bitmap. An
 * ImageView's current drawable can then name its pending load without keeping that task alive.
 */
class AsyncDrawable extends BitmapDrawable {
   private WeakReference taskReference;

   AsyncDrawable(Resources resources, Bitmap placeholder, BitmapLoadTask task) {
      super(resources, placeholder);
      this.taskReference = new WeakReference(task);
   }

   /**
    * Returns null once the task has been garbage-collected, so callers must treat null as "no
    * pending load".
    */
   public BitmapLoadTask getBitmapWorkerTask() {
      return (BitmapLoadTask)this.taskReference.get();
   }
}
