// A plain stand-in for Google Mobile Ads' InterstitialAd: a load succeeds at once and reports
// onAdLoaded; isLoaded() answers whether an ad is loaded, and show() shows nothing and reports
// onAdClosed.
package com.google.android.gms.ads;

public class InterstitialAd {
   private AdListener listener;
   private boolean loaded;

   public void setAdListener(AdListener listener) {
      this.listener = listener;
   }

   public void loadAd() {
      this.loaded = true;
      this.listener.onAdLoaded();
   }

   public boolean isLoaded() {
      return this.loaded;
   }

   /**
    * Reports onAdClosed at once; the real ad waits till the user closes it.
    */
   public void show() {
      this.loaded = false;
      this.listener.onAdClosed();
   }
}
