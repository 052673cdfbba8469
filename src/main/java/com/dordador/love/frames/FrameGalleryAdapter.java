package com.dordador.love.frames;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Supplies a Gallery with one ImageView per entry of FinaleActivity's frameThumbnails, with the
 * position standing in as both item and id.
 */
public class FrameGalleryAdapter extends BaseAdapter {
   /**
    * Never assigned in this class, so it stays 0.
    */
   private int backgroundResource;
   private Context context;
   final FinaleActivity owner;

   public FrameGalleryAdapter(FinaleActivity activity, Context context) {
      this.owner = activity;
      this.context = context;
   }

   @Override
   public int getCount() {
      return this.owner.frameThumbnails.length;
   }

   @Override
   public Object getItem(int position) {
      return Integer.valueOf(position);
   }

   @Override
   public long getItemId(int position) {
      return (long)position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      // A new ImageView is built on every call and convertView is never reused. Each scroll
      // therefore allocates views.
      ImageView imageView = new ImageView(this.context);
      imageView.setImageResource(this.owner.frameThumbnails[position]);
      imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      // With backgroundResource at 0, setBackgroundResource removes any background.
      imageView.setBackgroundResource(this.backgroundResource);
      return imageView;
   }
}
