/*
 * Only onAdClosed does work: it opens the share screen after the ad closes, and a failure to start
 * that screen is printed and reported to Crashlytics rather than thrown. onAdLoaded and
 * onAdClicked only call the base class.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.galvabex.collage.maker.photo.editor.activity.Photo_Share_Activity;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.google.android.gms.ads.AdListener;

/**
 * When the ad closes, opens Photo_Share_Activity with savedImagePath under AppUtils.storePathKey.
 */
class ShareAdListener extends AdListener {
    final Photo_Editor_Activity activity;

    ShareAdListener(Photo_Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        try {
            // savedImagePath is read when the ad closes, not when the listener is created, so the
            // value set last before closing is the one passed on; activity.activity serves as the
            // Intent's context.
            activity.startActivity(new Intent(activity.activity, Photo_Share_Activity.class).putExtra(AppUtils.storePathKey, activity.savedImagePath));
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
