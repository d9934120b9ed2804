/*
 * Opens the crop screen for the selected collage cell. It first closes the filter section if it is
 * open. It then passes the cell's current bitmap to the crop activity through the static
 * AppUtils.currentBitmap and starts that activity with request code 260, so the result returns to
 * the collage activity.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.galvabex.collage.maker.photo.editor.activity.Image_Crop_Activity;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

class CropImageClickListener implements View.OnClickListener {
    final Photo_Collage_Grid_Activity collageActivity;

    CropImageClickListener(Photo_Collage_Grid_Activity activity) {
        this.collageActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.collageActivity.filterList.getVisibility() == View.VISIBLE) {
            int hidden = View.GONE;
            this.collageActivity.setSectionVisibility(hidden, hidden, hidden, hidden, hidden, hidden, hidden);
            this.collageActivity.controlLayer.setVisibility(View.GONE);
        }
        // getCurrent() resolves the cell's drawable to its active drawable, which the cast
        // requires to be a BitmapDrawable.
        AppUtils.currentBitmap = ((BitmapDrawable) this.collageActivity.photoViews[this.collageActivity.selectedCellIndex].getDrawable().getCurrent()).getBitmap();
        Intent intent = new Intent(this.collageActivity.getApplicationContext(), Image_Crop_Activity.class);
        this.collageActivity.startActivityForResult(intent, 260);
    }
}
