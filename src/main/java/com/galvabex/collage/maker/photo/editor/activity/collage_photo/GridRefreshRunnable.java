package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

class GridRefreshRunnable implements Runnable {

    final Photo_Collage_Grid_Activity activity;

    GridRefreshRunnable(Photo_Collage_Grid_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // The waiting dialog is dismissed first, and only then is b called on the interstitial.
        AppUtils.dismissDialogSafely(activity.adDialog);
        activity.interstitialAd.show();
    }

}
