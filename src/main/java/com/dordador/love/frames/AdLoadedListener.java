/*
 * Makes the activity's ad view and its ll_adView container visible when an ad finishes loading,
 * after calling the base listener.
 */
package com.dordador.love.frames;

import android.view.View;

class AdLoadedListener extends com.google.android.gms.ads.AdListener {
    final PhotoCropActivity activity;

    AdLoadedListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.ll_adView).setVisibility(View.VISIBLE);
    }
}
