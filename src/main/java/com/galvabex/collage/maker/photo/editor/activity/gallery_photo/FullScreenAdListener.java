package com.galvabex.collage.maker.photo.editor.activity.gallery_photo;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * The banner stays hidden until an ad loads; a failure is only logged.
 */
class FullScreenAdListener extends AdListener {
    final Full_Screen_Photo_Activity activity;

    FullScreenAdListener(Full_Screen_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("GADS", "Failed To Load Ad : " + errorCode);
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }
}
