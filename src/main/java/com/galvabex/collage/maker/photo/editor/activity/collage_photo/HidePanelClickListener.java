package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;

import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

/**
 * Opens the image selector and hides the quick layout. If the filter list is visible, the control
 * layer is folded first.
 */
class HidePanelClickListener implements View.OnClickListener {
    final Photo_Collage_Grid_Activity collageActivity;

    HidePanelClickListener(Photo_Collage_Grid_Activity activity) {
        this.collageActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.collageActivity.filterList.getVisibility() == View.VISIBLE) {
            Photo_Collage_Grid_Activity collage = this.collageActivity;
            int maxCount = AppUtils.maxCount;
            collage.setSectionVisibility(maxCount, maxCount, maxCount, maxCount, maxCount, maxCount, maxCount);
            this.collageActivity.controlLayer.setVisibility(View.GONE);
        }
        this.collageActivity.openImageSelector();
        this.collageActivity.quickLayout.getVisibility();
        this.collageActivity.quickLayout.setVisibility(View.GONE);
    }
}
