/*
 * Sizes each cache entry by the memory its bitmap's pixels take rather than counting entries, so
 * the owning adapter's cache limit caps pixel memory.
 */
package com.dordador.love.frames;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.LruCache;

class BitmapLruCache extends LruCache {
   final ThumbnailGridAdapter owner;

   BitmapLruCache(ThumbnailGridAdapter adapter, int maxSize) {
      super(maxSize);
      this.owner = adapter;
   }

   /**
    * Both branches give the same number: for a 100x100 ARGB_8888 bitmap, getRowBytes is 400 and
    * 400 * 100 = 40000, which getByteCount also returns.
    */
   protected int sizeOfBitmap(String key, Bitmap bitmap) {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1 ? bitmap.getByteCount() : bitmap.getRowBytes() * bitmap.getHeight();
   }

   @Override
   protected int sizeOf(Object key, Object value) {
      return this.sizeOfBitmap((String)key, (Bitmap)value);
   }
}
