/*
 * Per-cell click listener that remembers its cell's position; a click opens the activity's bottom
 * sheet for that cell and records it as selectedPosition.
 */
package com.galvabex.collage.maker.photo.editor.activity.gallery_photo;

import android.view.View;

class AlbumPositionClickListener implements View.OnClickListener {
    final My_Album_Activity.AlbumAdapter adapter;
    final int position;

    AlbumPositionClickListener(My_Album_Activity.AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.albumActivity.showBottomSheet(this.position);
        // AlbumDeleteConfirmListener reads this index to pick the file to delete.
        this.adapter.albumActivity.selectedPosition = this.position;
    }
}
