package com.dordador.love.frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

/**
 * A grid adapter that shows a thumbnail for each file path in items. Each cell's ImageView gets a
 * placeholder drawable tied to a background BitmapLoadTask. A new request for a view cancels that
 * view's earlier task if it was for a different path. Decoded bitmaps can be kept in an LRU cache
 * keyed by path. The static decode helpers are also used to load full images elsewhere.
 */
public class ThumbnailGridAdapter extends BaseAdapter {
   LayoutInflater inflater = null;
   Context context;
   ArrayList items;
   private LruCache cache;
   int reqWidth;
   int reqHeight;
   private Bitmap placeholder;

   public ThumbnailGridAdapter(Context context, ArrayList items, int reqWidth, int reqHeight) {
      this.context = context;
      this.items = items;
      this.reqWidth = reqWidth;
      this.reqHeight = reqHeight;
      this.placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_blank);
      // The cache limit is one eighth of the heap limit expressed in kilobytes: a 256 MB heap
      // gives 262144 / 8 = 32768.
      int maxMemoryKb = (int)(Runtime.getRuntime().maxMemory() / 1024L);
      this.cache = new BitmapLruCache(this, maxMemoryKb / 8);
   }

   /**
    * Picks a power-free sample factor from the rounded height and width ratios, keeping the
    * smaller one. A 4000x3000 image at 400x400 gives height ratio round(7.5) = 8 and width ratio
    * 10, so the result is 8. An image within both bounds gives 1.
    */
   public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
      int height = options.outHeight;
      int width = options.outWidth;
      int inSampleSize = 1;
      if(height > reqHeight || width > reqWidth) {
         // Rounding can produce 0 when one side is much smaller than requested. BitmapFactory
         // treats any inSampleSize below 1 as 1.
         inSampleSize = Math.round((float)height / (float)reqHeight);
         int widthRatio = Math.round((float)width / (float)reqWidth);
         if(inSampleSize >= widthRatio) {
            inSampleSize = widthRatio;
         }
      }

      return inSampleSize;
   }

   /**
    * Decodes in two passes: the first reads only the dimensions, and the second decodes
    * downsampled by the computed factor. Any exception or OutOfMemoryError makes it return null,
    * which callers must handle.
    */
   public static Bitmap decodeSampledBitmap(File file, int reqWidth, int reqHeight) {
      try {
         BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
         boundsOptions.inJustDecodeBounds = true;
         FileInputStream boundsStream = new FileInputStream(file);
         BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
         boundsStream.close();
         BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
         decodeOptions.inSampleSize = calculateInSampleSize(boundsOptions, reqWidth, reqHeight);
         // A fresh stream is opened because the bounds pass has already consumed and closed the
         // first one.
         FileInputStream decodeStream = new FileInputStream(file);
         Bitmap decoded = BitmapFactory.decodeStream(decodeStream, null, decodeOptions);
         decodeStream.close();
         return decoded;
      } catch (Exception e) {
         return null;
      } catch (OutOfMemoryError e) {
         return null;
      }
   }

   private static BitmapLoadTask getBitmapTask(ImageView imageView) {
      if(imageView != null) {
         Drawable drawable = imageView.getDrawable();
         if(drawable instanceof AsyncDrawable) {
            return ((AsyncDrawable)drawable).getBitmapWorkerTask();
         }
      }

      return null;
   }

   /**
    * Returns true when the view has no pending task, or when its task's filePath is not the same
    * String object as path; in that second case the old task is first cancelled with interruption.
    * It returns false when the view is already loading this path, so no duplicate task starts.
    */
   public static boolean cancelPotentialWork(String path, ImageView imageView) {
      boolean shouldLoad = true;
      BitmapLoadTask task = getBitmapTask(imageView);
      if(task != null) {
         if(task.filePath != path) {
            task.cancel(true);
         } else {
            shouldLoad = false;
         }
      }

      return shouldLoad;
   }

   public Bitmap getBitmapFromCache(String key) {
      return (Bitmap)this.cache.get(key);
   }

   /**
    * An existing entry for the key is kept and the new bitmap dropped, so duplicate puts never
    * replace a cached bitmap.
    */
   public void addBitmapToCache(String key, Bitmap bitmap) {
      if(this.getBitmapFromCache(key) == null) {
         this.cache.put(key, bitmap);
      }

   }

   public void loadBitmap(String path, ImageView imageView) {
      if(cancelPotentialWork(path, imageView)) {
         BitmapLoadTask task = new BitmapLoadTask(this, imageView);
         // The placeholder drawable is set before execute, so the task can be found from the view
         // right away and cancelled by the next call for a different path.
         imageView.setImageDrawable(new AsyncDrawable(this.context.getResources(), this.placeholder, task));
         task.execute(new String[]{path});
      }

   }

   @Override
   public int getCount() {
      return this.items.size();
   }

   @Override
   public Object getItem(int position) {
      return this.items.get(position);
   }

   @Override
   public long getItemId(int position) {
      return (long)position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      ImageViewHolder holder;
      if(convertView == null) {
         // The inflater is looked up only when a new row has to be built. Recycled rows reuse the
         // holder kept in the view's tag.
         this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         convertView = this.inflater.inflate(R.layout.grid_single, parent, false);
         holder = new ImageViewHolder(this);
         ImageView imageView = (ImageView)convertView.findViewById(R.id.grid_image);
         holder.imageView = imageView;
         convertView.setTag(holder);
      } else {
         holder = (ImageViewHolder)convertView.getTag();
      }

      // Every call starts a load, including for recycled rows. cancelPotentialWork stops the stale
      // task left from the row's previous path.
      this.loadBitmap((String)this.items.get(position), holder.imageView);
      return convertView;
   }
}
