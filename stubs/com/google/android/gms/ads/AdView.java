// A plain stand-in for Google Mobile Ads' banner AdView: an empty view that shows no ad; a load
// succeeds at once and reports onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
   private AdListener listener;

   public AdView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void setAdListener(AdListener listener) {
      this.listener = listener;
   }

   /**
    * Reports onAdLoaded at once; the real AdView loads in the background.
    */
   public void loadAd() {
      this.listener.onAdLoaded();
   }
}
