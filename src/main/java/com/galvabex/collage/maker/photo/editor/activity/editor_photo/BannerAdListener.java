/*
 * Reacts to banner ad events on the image picker. A failed load only logs its error code, a
 * successful load makes the banner view visible, and close, open and click do nothing.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.util.Log;
import android.view.View;

class BannerAdListener extends com.google.android.gms.ads.AdListener {
    final ImageSelectionForEditorActivity activity;

    BannerAdListener(ImageSelectionForEditorActivity imageSelectionForEditorActivity) {
        activity = imageSelectionForEditorActivity;
    }

    @Override
    public void onAdClosed() {}

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Only logs, so the banner keeps whatever visibility the layout gave it.
        Log.d("GADS", "Failed To Load Ad : " + errorCode);
    }

    @Override
    public void onAdOpened() {}

    @Override
    public void onAdLoaded() {
        // This is the only shown path that reveals the banner.
        activity.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked() {}
}
