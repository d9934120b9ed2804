package com.galvabex.collage.maker.photo.editor.activity;

import android.util.Log;
import android.view.View;

import com.judas.reaching.velvet.R;

/**
 * Ad callback for the share screen. Only onAdLoaded changes the layout. The others are
 * empty or only log.
 */
class ShareAdListener extends com.google.android.gms.ads.AdListener {

    final Photo_Share_Activity activity;

    ShareAdListener(Photo_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

        // The error code is only logged, and no other ad is requested from here.
        Log.d("GADS", "Failed To Load Ad : " + errorCode);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {

        activity.findViewById(R.id.adContainerLayout)
                .setVisibility(View.VISIBLE);

        // The Google ad is shown, so the Facebook native container is cleared and hidden
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
        activity.nativeAdLayout.setVisibility(View.GONE);
        activity.nativeAdLayout.removeAllViews();
    }

    @Override
    public void onAdClicked() {
    }

}
