/*
 * Removes one image from the picked-images strip on the selection screen. The click drops the path
 * at the stored position and notifies the adapter of the removal and of the shifted range after
 * it. It also decreases the host's selected count and updates the count text.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;

import java.util.ArrayList;

class RemoveImageClickListener implements View.OnClickListener {
    final ImageSelectForCollageActivity.SelectedImageAdapter adapter;
    final int position;

    RemoveImageClickListener(ImageSelectForCollageActivity.SelectedImageAdapter selectedImageAdapter, int position) {
        this.adapter = selectedImageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> images = this.adapter.images;
        // A null or empty list makes the click do nothing, so the count is not lowered.
        if (images != null && images.size() > 0) {
            this.adapter.images.remove(this.position);
            this.adapter.notifyItemRemoved(this.position);
            this.adapter.notifyItemRangeChanged(this.position, this.adapter.getItemCount());
            this.adapter.hostActivity.selectedCount --;
            this.adapter.hostActivity.selectedCountText.setText(this.adapter.hostActivity.selectedCount + "");
        }
    }
}
