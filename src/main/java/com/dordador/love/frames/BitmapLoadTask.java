package com.dordador.love.frames;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Loads one thumbnail off the main thread and hands it to the view only if that view has not been
 * collected.
 */
class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
    final ThumbnailGridAdapter cache;
    public String filePath;
    /**
     * Held weakly so a pending task does not keep a scrolled-away or destroyed view alive.
     */
    private final WeakReference<ImageView> viewRef;

    public BitmapLoadTask(ThumbnailGridAdapter cache, ImageView view) {
        this.cache = cache;
        viewRef = new WeakReference<ImageView>(view);
    }

    // Decode image in background.
    protected Bitmap loadBitmap(String... params) {
        filePath = params[0];
        Bitmap bitmap = ThumbnailGridAdapter.decodeSampledBitmap(new File(filePath), 100, 100);
        // A file that can't be decoded stays out of the cache, which takes no null, and its view
        // keeps the placeholder.
        if (bitmap != null) {
            cache.addBitmapToCache(params[0], bitmap);
        }

        return bitmap;
    }

    // Once complete, see if ImageView is still around and set bitmap.
    protected void showBitmap(Bitmap bitmap) {
        // A null bitmap leaves the view showing whatever it had before.
        if (viewRef != null && bitmap != null) {
            final ImageView imageView = viewRef.get();
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        showBitmap(bitmap);
    }
}
