/*
 * Interstitial ad listener for the collage grid screen. When the ad closes, it opens the share
 * screen with the saved image path if the activity flagged a save as waiting on the ad, and
 * otherwise finishes the activity. onAdLoaded and onAdClicked only call the base class.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.galvabex.collage.maker.photo.editor.activity.Photo_Share_Activity;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

class GridAdListener extends com.google.android.gms.ads.AdListener {

    final Photo_Collage_Grid_Activity activity;

    GridAdListener(Photo_Collage_Grid_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();

        try {
            // The flag is cleared before the share screen starts, so a repeated onAdClosed cannot
            // open it a second time.
            if (activity.pendingSaveAfterAd) {

                activity.pendingSaveAfterAd = false;
                // savedImagePath is read when the ad closes, not when the flag was set. It goes
                // under AppUtils.storePathKey.
                Intent shareIntent = new Intent(activity.activity,
                        Photo_Share_Activity.class);
                shareIntent.putExtra(AppUtils.storePathKey,
                        activity.savedImagePath);
                activity.startActivity(shareIntent);
            } else {
                // With no pending save, closing the ad ends the grid screen.
                activity.finish();
            }
        } catch (Exception e) {
            // A failure here is printed and sent to Crashlytics. Neither the share screen opens
            // nor the activity finishes.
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
