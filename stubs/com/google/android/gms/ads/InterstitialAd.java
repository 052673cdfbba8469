// A plain stand-in for Google Mobile Ads' InterstitialAd: a load succeeds at once and reports
// onAdLoaded; a() answers whether an ad is loaded, and b() shows nothing and reports onAdClosed.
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

   public boolean a() {
      return this.loaded;
   }

   public void b() {
      this.loaded = false;
      this.listener.onAdClosed();
   }
}
