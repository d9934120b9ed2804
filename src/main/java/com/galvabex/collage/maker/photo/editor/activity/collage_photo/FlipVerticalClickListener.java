/*
 * Mirrors the selected collage photo vertically on a click. If the filter list is visible, all
 * seven sections and the control layer are hidden first, so the filter panel is closed before the
 * flip.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;


class FlipVerticalClickListener implements View.OnClickListener {
    final Photo_Collage_Grid_Activity collageActivity;

    FlipVerticalClickListener(Photo_Collage_Grid_Activity activity) {
        this.collageActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.collageActivity.filterList.getVisibility() == View.VISIBLE) {
            int hidden = View.GONE;
            this.collageActivity.setSectionVisibility(hidden, hidden, hidden, hidden, hidden, hidden, hidden);
            this.collageActivity.controlLayer.setVisibility(View.GONE);
        }
        this.collageActivity.flipPhotoVertical();
    }
}
