// A plain stand-in for Google Mobile Ads' AdListener, which no package registry serves: ads are
// not rebuilt here, and this only lets the app's own listeners be told of loads and closes.
package com.google.android.gms.ads;

public abstract class AdListener {
   public void onAdLoaded() {
   }

   public void onAdClosed() {
   }
}
