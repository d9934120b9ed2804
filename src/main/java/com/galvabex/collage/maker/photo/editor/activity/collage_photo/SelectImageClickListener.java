/*
 * Adds a tapped gallery image to the collage selection. The cap is checked by comparing the count
 * label's text with the host's noOfImage. Below the cap, the cell's selected overlay is shown, the
 * count and label go up and the path is appended to selectedImages. A new SelectedImageAdapter is
 * then built and set on the strip. At the cap a toast is shown instead.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;
import android.widget.Toast;

class SelectImageClickListener implements View.OnClickListener {
    final ImageSelectForCollageActivity.ImageGridAdapter adapter;
    final ImageSelectForCollageActivity.ImageGridAdapter.ImageViewHolder holder;
    final int position;

    SelectImageClickListener(ImageSelectForCollageActivity.ImageGridAdapter imageAdapter, ImageSelectForCollageActivity.ImageGridAdapter.ImageViewHolder viewHolder, int position) {
        this.adapter = imageAdapter;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // For example, with noOfImage 4 and the label showing 4, the tap takes the toast branch
        // and nothing is added.
        if (!this.adapter.hostActivity.selectedCountText.getText().equals(this.adapter.hostActivity.noOfImage + "")) {
            this.holder.selectedLayout.setVisibility(View.VISIBLE);
            this.adapter.hostActivity.selectedCount ++;
            this.adapter.hostActivity.selectedCountText.setText(this.adapter.hostActivity.selectedCount + "");
            this.adapter.hostActivity.selectedImages.add(this.adapter.images.get(this.position).path);
            // This creates the inner class on the host instance, so the new adapter belongs to
            // that activity and shares its selectedImages list.
            this.adapter.hostActivity.selectedAdapter = this.adapter.hostActivity.new SelectedImageAdapter(this.adapter.hostActivity.activity, this.adapter.hostActivity.selectedImages);
            this.adapter.hostActivity.selectedImageList.setAdapter(this.adapter.hostActivity.selectedAdapter);
            this.adapter.hostActivity.selectedAdapter.notifyDataSetChanged();
        }else{
            Toast.makeText(this.adapter.hostActivity, "Can't select more than 9 Images",Toast.LENGTH_LONG).show();
        }
    }
}
