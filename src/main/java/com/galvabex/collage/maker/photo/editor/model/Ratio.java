package com.galvabex.collage.maker.photo.editor.model;

/**
 * A canvas ratio: its icon and its "W:H" title.
 */
public class Ratio {
    int image;
    String title;

    public Ratio(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
