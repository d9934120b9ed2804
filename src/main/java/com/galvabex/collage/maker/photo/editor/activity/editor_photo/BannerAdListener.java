package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.util.Log;

class BannerAdListener extends com.google.android.gms.ads.AdListener {
    final ImageSelectionForEditorActivity activity;

    BannerAdListener(ImageSelectionForEditorActivity imageSelectionForEditorActivity) {
        activity = imageSelectionForEditorActivity;
    }

    @Override
    public void onAdClosed() {}

    @Override
    public void onAdFailedToLoad(int i) {
        // Failures are only logged with their error code; the banner stays hidden.
        Log.d("GADS", "Failed To Load Ad : " + i);
    }

    @Override
    public void onAdOpened() {}

    @Override
    public void onAdLoaded() {
        // 0 is View.VISIBLE, so this is the only shown path that reveals the banner.
        activity.adView.setVisibility(0);
    }

    @Override
    public void onAdClicked() {}
}
