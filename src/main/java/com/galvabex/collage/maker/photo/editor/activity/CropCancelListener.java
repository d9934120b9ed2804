package com.galvabex.collage.maker.photo.editor.activity;

import android.content.DialogInterface;

/**
 * OK on the load error dialog closes the crop screen without a result.
 */
class CropCancelListener implements DialogInterface.OnClickListener {
    final Image_Crop_Activity activity;

    CropCancelListener(Image_Crop_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
