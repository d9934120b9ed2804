/*
 * Continues to the collage grid once the interstitial shown before it is closed.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final ImageSelectForCollageActivity activity;

    InterstitialAdListener(ImageSelectForCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        try {
            // This is the same hand-off as the no-ad branch of NextClickListener. The selected
            // paths go as the selectedImgList extra and the picker finishes, so back from the grid
            // does not return here. Failures are logged to Crashlytics instead of crashing.
            Intent intent = new Intent(activity.activity, Photo_Collage_Grid_Activity.class);
            intent.putStringArrayListExtra("selectedImgList", activity.selectedImages);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }
}
