package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import com.galvabex.collage.maker.photo.editor.model.Album;

import java.util.Comparator;

class AlbumNameComparator implements Comparator<Album> {
    final ImageSelectionForEditorActivity activity;

    AlbumNameComparator(ImageSelectionForEditorActivity imageSelectionForEditorActivity) {
        activity =imageSelectionForEditorActivity;
    }

    public int compare(Album paramAlbum1, Album paramAlbum2)
    {
        // Case-insensitive name order, so "beach" sorts before "Camera". A null name throws.
        return paramAlbum1.getName().compareToIgnoreCase(paramAlbum2.getName());
    }
}
