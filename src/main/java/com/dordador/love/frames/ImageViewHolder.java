/*
 * Pairs an ImageView, assigned later, with the ThumbnailGridAdapter passed in at construction.
 */
package com.dordador.love.frames;

import android.widget.ImageView;

class ImageViewHolder {
    final ThumbnailGridAdapter cache;
    ImageView imageView;

    ImageViewHolder(ThumbnailGridAdapter cache) {
        this.cache = cache;
    }
}
