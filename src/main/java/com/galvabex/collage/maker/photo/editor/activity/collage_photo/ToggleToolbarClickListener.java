/*
 * Opens or closes the control layer on each click, depending on its current visibility. Opening
 * shows only the third section and hides the sticker and download sticker panels. Closing hides
 * every section. Each direction starts the activity's shared slide animation before the visibility
 * change.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;


class ToggleToolbarClickListener implements View.OnClickListener {
    final Photo_Collage_Grid_Activity collageActivity;

    ToggleToolbarClickListener(Photo_Collage_Grid_Activity activity) {
        this.collageActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any state other than VISIBLE, including INVISIBLE, counts as closed and takes the
        // opening branch.
        if (this.collageActivity.controlLayer.getVisibility() != View.VISIBLE) {
            int hidden = View.GONE;
            // On opening, the third section argument is View.VISIBLE and the rest are
            // View.GONE. The sticker and download sticker panels are hidden alongside.
            this.collageActivity.setSectionVisibility(hidden, hidden, View.VISIBLE, hidden, hidden, hidden, hidden);
            this.collageActivity.controlLayer.startAnimation(this.collageActivity.slideUpAnim);
            this.collageActivity.controlLayer.setVisibility(View.VISIBLE);
            this.collageActivity.stickerPanel.setVisibility(View.GONE);
            this.collageActivity.downloadStickerPanel.setVisibility(View.GONE);
            // Returning here keeps the closing steps below from running right after the layer
            // opens.
            return;
        }
        int hidden = View.GONE;
        this.collageActivity.setSectionVisibility(hidden, hidden, hidden, hidden, hidden, hidden, hidden);
        this.collageActivity.controlLayer.startAnimation(this.collageActivity.slideDownAnim);
        this.collageActivity.controlLayer.setVisibility(View.GONE);
    }
}
