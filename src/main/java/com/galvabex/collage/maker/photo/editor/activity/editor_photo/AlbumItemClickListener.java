/*
 * Handles a tap on an album row. It slides the album list out and the image grid in, stores the
 * chosen album name on the activity, shows that name as the title and loads the album's images
 * into the grid.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.view.View;
import android.widget.AdapterView;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final ImageSelectionForEditorActivity activity;
    AlbumItemClickListener(ImageSelectionForEditorActivity imageSelectionForEditorActivity) {
        activity = imageSelectionForEditorActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.albumContainer.startAnimation(activity.slideDownAnimation);
        // INVISIBLE keeps the list's layout space, unlike the GONE used on back.
        activity.albumContainer.setVisibility(View.INVISIBLE);
        activity.imageGrid.startAnimation(activity.slideUpAnimation);
        activity.imageGrid.setVisibility(View.VISIBLE);
        activity.selectedAlbum = activity.albums.get(position).getName();
        activity.titleView.setText(activity.albums.get(position).getName());
        // This runs the media query on the UI thread. A new grid adapter is set only when the
        // album yields at least one image.
        activity.loadImagesForAlbum(activity.albums.get(position).getName());
    }
}
