package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

/**
 * Dismisses adDialog before interstitialAd.show() runs, so the dialog is already gone by then.
 */
class InterstitialShowRunnable implements Runnable {
    final Photo_Editor_Activity activity;

    InterstitialShowRunnable(Photo_Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.dismissDialogSafely(this.activity.adDialog);
        this.activity.interstitialAd.show();
    }
}
