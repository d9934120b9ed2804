/*
 * Opens the image picker to replace a cell's photo. It first closes the filter section and control
 * layer if the filter list is visible. The quick action layout is hidden only after the picker has
 * been opened.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;


class ReplaceImageClickListener implements View.OnClickListener {
    final Photo_Collage_Grid_Activity collageActivity;

    ReplaceImageClickListener(Photo_Collage_Grid_Activity activity) {
        this.collageActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.collageActivity.filterList.getVisibility() == View.VISIBLE) {
            int hidden = View.GONE;
            this.collageActivity.setSectionVisibility(hidden, hidden, hidden, hidden, hidden, hidden, hidden);
            this.collageActivity.controlLayer.setVisibility(View.GONE);
        }
        this.collageActivity.openImageSelector();
        this.collageActivity.quickLayout.getVisibility();
        this.collageActivity.quickLayout.setVisibility(View.GONE);
    }
}
