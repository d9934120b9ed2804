/*
 * Passes a tap on the crop button to the activity's crop view, which crops asynchronously instead
 * of returning an image here.
 */
package com.galvabex.collage.maker.photo.editor.activity;

import android.view.View;

/**
 * Crops; the result arrives in Image_Crop_Activity.onCropImageComplete.
 */
class CropButtonListener implements View.OnClickListener {
    final Image_Crop_Activity activity;

    CropButtonListener(Image_Crop_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cropView.getCroppedImageAsync();
    }
}
