package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;

import com.galvabex.collage.maker.photo.editor.utils.GradientAdapter;

/**
 * Applies the tapped canvas ratio first, then highlights that entry in ratioAdapter.
 */
class GridItemClickListener2 implements GradientAdapter.ItemClickCallback {
    final Photo_Collage_Grid_Activity collageActivity;

    GridItemClickListener2(Photo_Collage_Grid_Activity activity) {
        this.collageActivity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        this.collageActivity.setCanvasRatio(position);
        this.collageActivity.ratioAdapter.setSelectedPosition(position);
        this.collageActivity.ratioAdapter.notifyDataSetChanged();
    }
}
