/*
 * Runs after the one-second delay set in showInterstitialAd. It drops the wait dialog, then shows
 * the interstitial, which was checked as loaded before posting.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

class InterstitialShowRunnable implements Runnable {
    final ImageSelectForCollageActivity activity;

    InterstitialShowRunnable(ImageSelectForCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.dismissDialogSafely(activity.adDialog);
        activity.interstitialAd.show();
    }
}
