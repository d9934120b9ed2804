/*
 * Listener for the share screen's Facebook native ad. A load error is logged and falls back to the
 * activity's loadBannerAd, and a loaded ad is shown only when it is the activity's current
 * nativeAd.
 */
package com.galvabex.collage.maker.photo.editor.activity;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class FacebookNativeAdListener implements NativeAdListener {

    final Photo_Share_Activity activity;

    FacebookNativeAdListener(Photo_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        Log.d("FACEBOOK", adError.getErrorMessage());
        activity.loadBannerAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // A callback for any ad other than the current nativeAd, including one that arrives after
        // nativeAd was cleared, is ignored, so a stale load cannot reach showNativeAd.
        if ((activity.nativeAd == null) || (activity.nativeAd != ad)) {
            return;
        }

        activity.showNativeAd();
    }

    @Override
    public void onAdClicked(Ad ad) {

        Log.d("FACEBOOK", ad.toString());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

}
