package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.content.Intent;

class InterstitialAdListener
        extends com.google.android.gms.ads.AdListener
{
    final ImageSelectionForEditorActivity activity;

    InterstitialAdListener(ImageSelectionForEditorActivity paramImageSelectionForEditorActivity)
    {
        activity =paramImageSelectionForEditorActivity;
    }

    @Override
    public void onAdClosed()
    {
        super.onAdClosed();
        try
        {
            // When this callback fires, the editor opens and this screen finishes. A launch
            // exception is logged to Crashlytics and leaves the user here.
            Intent localIntent = new Intent(activity.activity, Photo_Editor_Activity.class);
            activity.startActivity(localIntent);
            activity.finish();
            return;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
            com.crashlytics.android.Crashlytics.logException(localException);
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
