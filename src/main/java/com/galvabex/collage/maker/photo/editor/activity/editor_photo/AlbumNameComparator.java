/*
 * Orders albums by name, ignoring case, so the album list reads alphabetically.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import com.galvabex.collage.maker.photo.editor.model.Album;

import java.util.Comparator;

class AlbumNameComparator implements Comparator<Album> {
    final ImageSelectionForEditorActivity activity;

    AlbumNameComparator(ImageSelectionForEditorActivity imageSelectionForEditorActivity) {
        activity =imageSelectionForEditorActivity;
    }

    public int compare(Album album1, Album album2)
    {
        // Example: "beach" sorts before "Camera" because case is ignored. A null name throws here.
        return album1.getName().compareToIgnoreCase(album2.getName());
    }
}
