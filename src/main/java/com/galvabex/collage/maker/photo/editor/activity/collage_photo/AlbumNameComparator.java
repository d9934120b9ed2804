/*
 * Orders albums alphabetically by name, ignoring case, for the sort at the end of loadAlbums.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import com.galvabex.collage.maker.photo.editor.model.Album;

import java.util.Comparator;

class AlbumNameComparator implements Comparator<Album> {
    final ImageSelectForCollageActivity activity;

    AlbumNameComparator(ImageSelectForCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Album o1, Album o2) {
        // With case ignored, "beach" sorts before "Camera". Both names must be non-null.
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
