/*
 * Handles a tap in the ratio strip: the canvas is resized to the tapped ratio through
 * setCanvasRatio, then the adapter marks that position and redraws every item so the old highlight
 * clears.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;

import com.galvabex.collage.maker.photo.editor.utils.RecyclerItemClickListener;

/**
 * Applies the tapped canvas ratio first, then highlights that entry in ratioAdapter.
 */
class RatioSelectListener implements RecyclerItemClickListener.ItemClickCallback {
    final Photo_Collage_Grid_Activity collageActivity;

    RatioSelectListener(Photo_Collage_Grid_Activity activity) {
        this.collageActivity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the same ratios list the adapter shows, so the two must stay
        // aligned.
        this.collageActivity.setCanvasRatio(position);
        this.collageActivity.ratioAdapter.setSelectedPosition(position);
        this.collageActivity.ratioAdapter.notifyDataSetChanged();
    }
}
