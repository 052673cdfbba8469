/*
 * First screen: the user picks a photo from the gallery, can change its brightness, and moves on
 * with next, which runs SaveImageTask. A picked Uri is stored and loaded by LoadPhotoTask, and
 * decodePhoto reads a Uri at about screen size. Results for request 35 come back through
 * AppState's picture. photoBitmap is the photo being worked on, and croppedPhoto keeps the last
 * accepted result so that a cancelled request 35 can put it back.
 */
package com.dordador.love.frames;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class StartPhotoActivity extends Activity {
   /**
    * The request code that marks a gallery pick in onActivityResult.
    */
   static final int PICK_PHOTO = 34;
   AppState appState;
   AdView adView;
   Bitmap photoBitmap;
   Uri selectedPhoto;
   ProgressDialog progressDialog;
   FrameLayout photoFrameLayout;
   ImageView photoView;
   // The last crop that came back; LoadPhotoTask replaces photoBitmap before the crop is done.
   private Bitmap croppedPhoto;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_start_photo);
      this.appState = (AppState)this.getApplication();
      this.adView = (AdView)this.findViewById(R.id.adView);
      this.adView.setAdListener(new StartAdListener(this));
      this.adView.loadAd();
      this.photoFrameLayout = (FrameLayout)this.findViewById(R.id.photoFrameLayout);
      this.photoView = (ImageView)this.findViewById(R.id.photoView);
      this.findViewById(R.id.pickButton).setOnClickListener(view -> this.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO));
      this.findViewById(R.id.brightnessButton).setOnClickListener(new BrightnessControl(this));
      this.findViewById(R.id.nextButton).setOnClickListener(view -> new SaveImageTask(this).execute(new Void[0]));
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if(requestCode == PICK_PHOTO && resultCode == RESULT_OK) {
         // The picked image's content Uri; LoadPhotoTask is given only the activity, so the Uri is
         // stored first.
         this.selectedPhoto = data.getData();
         new LoadPhotoTask(this).execute(new Void[0]);
      } else if(requestCode == 35 && resultCode == RESULT_OK) {
         // An accepted result of request 35 leaves its picture in AppState, and it becomes both
         // the working photo and the crop to fall back to.
         this.photoBitmap = this.croppedPhoto = this.appState.getBitmap();
         this.photoView.setImageBitmap(this.photoBitmap);
      } else if(requestCode == 35) {
         // Any other result of 35 puts back the last accepted crop, which is null if none has come
         // back yet.
         this.photoBitmap = this.croppedPhoto;
      }
   }

   // Decoded sampled down to about the screen's size, not the whole camera picture.
   Bitmap decodePhoto(Uri uri) {
      DisplayMetrics metrics = this.getResources().getDisplayMetrics();
      BitmapFactory.Options options = new BitmapFactory.Options();
      try {
         try(InputStream in = this.getContentResolver().openInputStream(uri)) {
            // Bounds only: decodeStream returns no bitmap here but fills the size fields in
            // options.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, (Rect)null, options);
         }

         options.inSampleSize = ThumbnailGridAdapter.calculateInSampleSize(options, metrics.widthPixels, metrics.heightPixels);
         options.inJustDecodeBounds = false;
         // The first stream has already been read, so the Uri is opened again for the real decode.
         try(InputStream in = this.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, (Rect)null, options);
         }
      } catch (IOException e) {
         // A Uri that cannot be opened gives null, the same as data that decodeStream cannot
         // decode.
         return null;
      }
   }
}
