/*
 * Continues the picker flow after the interstitial is dismissed. Closing the ad opens the photo
 * editor and finishes the picker. If starting the editor throws, the error is printed and reported
 * and the picker stays open. The load and click events only call the base class.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.content.Intent;

class InterstitialAdListener
        extends com.google.android.gms.ads.AdListener
{
    final ImageSelectionForEditorActivity activity;

    InterstitialAdListener(ImageSelectionForEditorActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdClosed()
    {
        super.onAdClosed();
        try
        {
            activity.startActivity(new Intent(activity.activity, Photo_Editor_Activity.class));
            activity.finish();
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            com.crashlytics.android.Crashlytics.logException(e);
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
