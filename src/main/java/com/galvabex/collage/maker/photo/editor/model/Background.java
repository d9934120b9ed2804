package com.galvabex.collage.maker.photo.editor.model;

/**
 * A background category: its title (also the pattern folder and zip name) and thumbnail.
 */
public class Background {
    String title;
    int image;

    public Background(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
