package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.view.View;
import android.widget.AdapterView;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final ImageSelectionForEditorActivity activity;
    AlbumItemClickListener(ImageSelectionForEditorActivity imageSelectionForEditorActivity) {
        activity = imageSelectionForEditorActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.albumContainer.startAnimation(activity.slideDownAnimation);
        // 4 is View.INVISIBLE, so the list keeps its layout space, unlike the GONE used on back.
        activity.albumContainer.setVisibility(4);
        activity.imageGrid.startAnimation(activity.slideUpAnimation);
        activity.imageGrid.setVisibility(0);
        activity.selectedAlbum = activity.albums.get(i).getName();
        activity.titleView.setText(activity.albums.get(i).getName());
        // Runs synchronously on the main thread after the grid is already shown.
        activity.loadImagesForAlbum(activity.albums.get(i).getName());
    }
}
