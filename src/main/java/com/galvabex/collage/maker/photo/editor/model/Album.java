package com.galvabex.collage.maker.photo.editor.model;

/**
 * One MediaStore bucket: its display name, the path of its cover image and its image count.
 */
public class Album {
    String name;
    String cover;
    String count;

    public Album(String name, String cover, String count) {
        this.name = name;
        this.cover = cover;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getCount() {
        return count;
    }
}
