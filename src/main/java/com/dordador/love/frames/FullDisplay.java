/*
 * Shows one saved picture full screen and steps through the list of paths that SavedActivity
 * passes in, starting from the intent's index. A horizontal fling, read by gestureDetector, moves
 * to the next or previous path. Each change stores the new path and starts a DecodeBitmapTask,
 * with reqWidth and reqHeight holding the screen size. The delete button and an interstitial are
 * wired up in onCreate as well.
 */
package com.dordador.love.frames;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class FullDisplay extends Activity {
   AdView adView;
   InterstitialAd interstitialAd;
   ArrayList imagePaths;
   int currentIndex;
   String currentPath;
   ImageView imageView;
   Bitmap displayBitmap;
   int reqWidth;
   int reqHeight;
   private GestureDetector gestureDetector;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_full_display);
      this.adView = (AdView)this.findViewById(R.id.adView);
      this.adView.setAdListener(new FullDisplayAdListener(this));
      this.adView.loadAd();
      this.interstitialAd = new InterstitialAd();
      this.interstitialAd.setAdListener(new DeleteAdClosedListener(this));
      this.loadInterstitial();
      this.imageView = (ImageView)this.findViewById(R.id.imageView);
      this.imagePaths = this.getIntent().getStringArrayListExtra("paths");
      // Defaults to 0 when the intent carries no index.
      this.currentIndex = this.getIntent().getIntExtra("index", 0);
      DisplayMetrics metrics = this.getResources().getDisplayMetrics();
      this.reqWidth = metrics.widthPixels;
      this.reqHeight = metrics.heightPixels;
      this.gestureDetector = new GestureDetector(this, new SwipeGestureListener(this));
      this.findViewById(R.id.deleteButton).setOnClickListener(new DeleteClickListener(this));
      this.showCurrent();
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // Touches that the detector consumes stop here; all others fall through to Activity's own
      // handling.
      return this.gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
   }

   void loadInterstitial() {
      this.interstitialAd.loadAd();
   }

   // At either end the picture stays where it is.
   void showNext() {
      // With four paths the last index is 3, so a further step forward leaves currentIndex at 3.
      if(this.currentIndex < this.imagePaths.size() - 1) {
         ++this.currentIndex;
         this.showCurrent();
      }
   }

   void showPrevious() {
      if(this.currentIndex > 0) {
         --this.currentIndex;
         this.showCurrent();
      }
   }

   private void showCurrent() {
      // The path is stored on the activity before the task runs, since the task is given only the
      // activity.
      this.currentPath = (String)this.imagePaths.get(this.currentIndex);
      new DecodeBitmapTask(this).execute(new Void[0]);
   }
}
