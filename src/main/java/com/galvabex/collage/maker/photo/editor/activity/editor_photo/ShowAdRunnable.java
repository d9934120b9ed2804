/*
 * Runs one second after showInterstitialAd posts it. It dismisses the "Showing Ads" dialog and
 * then shows the interstitial, whose close is handled by InterstitialAdListener.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

class ShowAdRunnable
        implements Runnable
{
    final ImageSelectionForEditorActivity activity;

    ShowAdRunnable(ImageSelectionForEditorActivity imageSelectionForEditorActivity)
    {
        activity =imageSelectionForEditorActivity;
    }

    public void run()
    {
        AppUtils.dismissDialogSafely(activity.adDialog);
        activity.interstitialAd.show();
    }
}
