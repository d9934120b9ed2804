/*
 * Handles a tap on an album row. It slides the album list away, reveals the image grid and the
 * strip of selected images, and loads that album's images.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;
import android.widget.AdapterView;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final ImageSelectForCollageActivity activity;

    AlbumItemClickListener(ImageSelectForCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.albumListLayout.startAnimation(activity.slideDownAnim);
        activity.albumListLayout.setVisibility(View.GONE);
        activity.imageGrid.startAnimation(activity.slideUpAnim);
        activity.imageGrid.setVisibility(View.VISIBLE);
        activity.selectedImageLayout.setVisibility(View.VISIBLE);
        activity.recyclerLayout.setVisibility(View.VISIBLE);
        // position indexes albums directly because AlbumAdapter was built over this same list, and
        // the name, not the bucket id, is the key loadImagesForAlbum queries by.
        activity.selectedAlbumName = activity.albums.get(position).getName();
        activity.toolbarTitle.setText(activity.selectedAlbumName);
        activity.loadImagesForAlbum(activity.selectedAlbumName);
    }
}
