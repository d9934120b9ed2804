/*
 * Applies a tapped colour swatch as the collage background.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;

import com.galvabex.collage.maker.photo.editor.utils.RecyclerItemClickListener;

class ColorSelectListener implements RecyclerItemClickListener.ItemClickCallback {
    final Photo_Collage_Grid_Activity activity;

    ColorSelectListener(Photo_Collage_Grid_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.mainFrame.setBackgroundColor(activity.colors.get(position));
        activity.colorAdapter.setSelectedPosition(position);
        // Mode 0 means a solid colour held in backgroundColor, while GradientSelectListener sets
        // mode 1 with backgroundDrawable instead. The adapter's selected position drives the
        // swatch highlight.
        activity.backgroundMode = 0;
        activity.backgroundColor = activity.colors.get(position);
    }
}
