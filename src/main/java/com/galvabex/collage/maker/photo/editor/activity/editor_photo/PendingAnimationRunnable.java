package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

/**
 * Dismisses adDialog before interstitialAd.show() runs, so the dialog is already gone by then.
 */
class PendingAnimationRunnable implements Runnable {
    final Photo_Editor_Activity activity;

    PendingAnimationRunnable(Photo_Editor_Activity logEvent) {
        this.activity = logEvent;
    }

    @Override
    public void run() {
        AppUtils.dismissDialogSafely(this.activity.adDialog);
        this.activity.interstitialAd.show();
    }
}
