/*
 * Reacts to banner ad events in the picker, revealing the banner only once an ad has loaded.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class SelectAdListener extends AdListener {
    final ImageSelectForCollageActivity activity;

    SelectAdListener(ImageSelectForCollageActivity activity) {
        this.activity = activity;
    }

    /**
     * Click, open and close events need no handling here.
     */
    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load only logs the error code under the GADS tag, leaving the banner's
        // visibility unchanged.
        Log.d("GADS", "Failed To Load Ad : " + errorCode);
    }


    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }
}
