package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

class ShowAdRunnable implements Runnable {

    final Photo_Collage_Grid_Activity activity;

    ShowAdRunnable(Photo_Collage_Grid_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // The waiting dialog is dismissed first, and only then is the interstitial shown.
        AppUtils.dismissDialogSafely(activity.adDialog);
        activity.interstitialAd.show();
    }

}
