/*
 * Holds one crop preset for the crop screen's ratio strip: its icon, its label and the aspect
 * ratio it locks the crop to.
 */
package com.galvabex.collage.maker.photo.editor.model;

/**
 * A crop preset: icon, label and the aspect ratio it fixes.
 */
public class Crop {
    int image;
    String text;
    /**
     * Width and height terms of that ratio.
     */
    int ratioX;
    int ratioY;

    public Crop(int image, String text, int ratioX, int ratioY) {
        this.image = image;
        this.text = text;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public int getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public int getRatioX() {
        return ratioX;
    }

    public int getRatioY() {
        return ratioY;
    }
}
