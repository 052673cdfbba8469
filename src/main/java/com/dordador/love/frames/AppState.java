package com.dordador.love.frames;

import android.app.Application;
import android.graphics.Bitmap;

/**
 * What the screens hand on to each other: the picture, the picture being written on, the
 * brightness, the frame and whether each interstitial has been shown once.
 */
public class AppState extends Application {
   /**
    * The picture the screens pass on; TextActivity replaces it with the picture and its text, and
    * FinaleActivity shows it on resume.
    */
   private Bitmap bitmap;
   /**
    * The framed picture TextActivity writes on, kept apart from bitmap.
    */
   private Bitmap editBitmap;
   // 64 leaves a photo as it is.
   private int brightness = 64;
   /**
    * Index into FinaleActivity's three frame arrays, so 0 to 2; a new FinaleActivity opens with
    * it.
    */
   private int frameIndex;
   /**
    * Each flag, once set, keeps its interstitial from showing again.
    */
   private boolean framesAdShown;
   private boolean saveAdShown;
   private boolean textAdShown;

   public Bitmap getBitmap() {
      return this.bitmap;
   }

   public void setBitmap(Bitmap bitmap) {
      this.bitmap = bitmap;
   }

   public Bitmap getEditBitmap() {
      return this.editBitmap;
   }

   public void setEditBitmap(Bitmap bitmap) {
      this.editBitmap = bitmap;
   }

   public int getBrightness() {
      return this.brightness;
   }

   public void setBrightness(int brightness) {
      this.brightness = brightness;
   }

   public int getFrameIndex() {
      return this.frameIndex;
   }

   public void setFrameIndex(int frameIndex) {
      this.frameIndex = frameIndex;
   }

   public boolean isFramesAdShown() {
      return this.framesAdShown;
   }

   public void setFramesAdShown(boolean shown) {
      this.framesAdShown = shown;
   }

   public boolean isSaveAdShown() {
      return this.saveAdShown;
   }

   public void setSaveAdShown(boolean shown) {
      this.saveAdShown = shown;
   }

   public boolean isTextAdShown() {
      return this.textAdShown;
   }

   public void setTextAdShown(boolean shown) {
      this.textAdShown = shown;
   }
}
