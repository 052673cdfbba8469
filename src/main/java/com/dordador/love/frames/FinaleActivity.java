/*
 * Shows the app's picture under a chosen frame and lets the user change the frame, put text on it,
 * save it or share it. The frame index is read from AppState and the tests show a tapped frame
 * written back there, so a new instance opens on the last frame. The picture is read from AppState
 * on every resume, so a picture that TextActivity stores there shows on return. Saving draws
 * photoLayout, picture and frame together, into a JPEG in SavedActivity.picturesFolder. The frames
 * and save interstitials are each loaded once in onCreate.
 */
package com.dordador.love.frames;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FinaleActivity extends Activity {
   AppState appState;
   AdView adView;
   FrameLayout photoLayout;
   ImageView frameView;
   View framesPanel;
   // Each thumbnail stands at the index of its frame.
   int[] frameThumbnails = new int[]{R.drawable.thumb_red, R.drawable.thumb_green, R.drawable.thumb_blue};
   /**
    * Indexed by the same frame index as frameThumbnails, so both arrays must keep the same length
    * and order; index 2 gives frame_blue.
    */
   int[] frameImages = new int[]{R.drawable.frame_red, R.drawable.frame_green, R.drawable.frame_blue};
   /**
    * Starts as AppState's frame index, 0 on a fresh AppState, and indexes frameImages, so it must
    * stay below 3.
    */
   int selectedFrame;
   InterstitialAd framesInterstitial;
   InterstitialAd saveInterstitial;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_finale);
      this.appState = (AppState)this.getApplication();
      this.adView = (AdView)this.findViewById(R.id.adView);
      this.adView.setAdListener(new FinaleAdLoadedListener(this));
      this.adView.loadAd();
      this.photoLayout = (FrameLayout)this.findViewById(R.id.photoLayout);
      this.frameView = (ImageView)this.findViewById(R.id.frameView);
      this.framesPanel = this.findViewById(R.id.framesPanel);
      this.selectedFrame = this.appState.getFrameIndex();
      this.frameView.setImageResource(this.frameImages[this.selectedFrame]);
      Gallery gallery = (Gallery)this.findViewById(R.id.framesGallery);
      gallery.setAdapter(new FrameGalleryAdapter(this, this));
      // The gallery opens on the frame that is already over the picture.
      gallery.setSelection(this.selectedFrame);
      gallery.setOnItemClickListener(new GalleryItemClickListener(this));
      this.framesInterstitial = new InterstitialAd();
      this.framesInterstitial.setAdListener(new FinaleAdToggleListener(this));
      this.loadFramesInterstitial();
      this.saveInterstitial = new InterstitialAd();
      this.saveInterstitial.setAdListener(new FinaleAdClosedListener(this));
      this.loadSaveInterstitial();
      this.findViewById(R.id.framesButton).setOnClickListener(new FinaleToggleClickListener(this));
      this.findViewById(R.id.textButton).setOnClickListener(new CaptureEditClickListener(this));
      this.findViewById(R.id.saveButton).setOnClickListener(new FinaleNextClickListener(this));
      this.findViewById(R.id.shareButton).setOnClickListener(new ShareClickListener(this));
   }

   @Override
   protected void onResume() {
      super.onResume();
      // TextActivity may have put text on the picture.
      ((ImageView)this.findViewById(R.id.photoView)).setImageBitmap(this.appState.getBitmap());
   }

   void loadFramesInterstitial() {
      this.framesInterstitial.loadAd();
   }

   void loadSaveInterstitial() {
      this.saveInterstitial.loadAd();
   }

   // Writes photoLayout, as it shows, as a JPEG; with open the user is told and SavedActivity opens.
   File saveImage(boolean open) {
      // photoLayout must already be laid out, since a zero width or height makes createBitmap
      // throw; the result has the layout's on-screen size, not the photo's.
      Bitmap bitmap = Bitmap.createBitmap(this.photoLayout.getWidth(), this.photoLayout.getHeight(), Bitmap.Config.ARGB_8888);
      this.photoLayout.draw(new Canvas(bitmap));
      // The millisecond timestamp keeps names apart, and since SavedActivity sorts by name, saves
      // are listed in the order they were made.
      File file = new File(SavedActivity.picturesFolder(this), "frame_" + System.currentTimeMillis() + ".jpg");
      try(FileOutputStream out = new FileOutputStream(file)) {
         bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
      } catch (IOException e) {
         // On a write error the exception text is toasted and the method returns before the open
         // branch, so SavedActivity is not started.
         Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
         return file;
      }

      if(open) {
         Toast.makeText(this, this.getString(R.string.saved, file.getPath()), Toast.LENGTH_SHORT).show();
         this.startActivity(new Intent(this, SavedActivity.class));
      }

      return file;
   }
}
