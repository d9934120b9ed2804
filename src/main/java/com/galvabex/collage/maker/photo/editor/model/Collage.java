package com.galvabex.collage.maker.photo.editor.model;

/**
 * A collage layout: its thumbnail, the grid layout it inflates, its number and its type (1 or 2).
 */
public class Collage {
    int thumb;
    int layout;
    int number;
    int type;

    public Collage(int thumb, int layout, int number, int type) {
        this.thumb = thumb;
        this.layout = layout;
        this.number = number;
        this.type = type;
    }

    public int getThumb() {
        return thumb;
    }

    public int getLayout() {
        return layout;
    }
}
