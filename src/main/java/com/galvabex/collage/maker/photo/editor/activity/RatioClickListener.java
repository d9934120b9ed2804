/*
 * Handles a tap on one aspect-ratio preset of the crop screen. It changes the crop view's ratio
 * rule and stores the tapped position in the activity, so the adapter can redraw which row is
 * highlighted.
 */
package com.galvabex.collage.maker.photo.editor.activity;

import android.view.View;

import com.galvabex.collage.maker.photo.editor.model.Crop;

/**
 * Highlights the tapped preset and applies it: "Original" (position 0) crops freely, the others
 * fix their ratio.
 */
class RatioClickListener implements View.OnClickListener {
    final Image_Crop_Activity.CropAdapter adapter;
    final int position;

    RatioClickListener(Image_Crop_Activity.CropAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Crop crop = adapter.crops.get(position);
        if (position == 0) {
            adapter.activity.cropView.setFixedAspectRatio(false);
        } else {
            adapter.activity.cropView.setAspectRatio(crop.getRatioX(), crop.getRatioY());
        }
        // Stored as a string. notifyDataSetChanged rebinds every row, so the old highlight is
        // cleared.
        adapter.activity.selectedPosition = String.valueOf(position);
        adapter.notifyDataSetChanged();
    }
}
