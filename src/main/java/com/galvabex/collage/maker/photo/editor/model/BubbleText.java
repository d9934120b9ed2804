package com.galvabex.collage.maker.photo.editor.model;

/**
 * A speech-bubble background for text, by its drawable.
 */
public class BubbleText {
    int thumb;

    public BubbleText(int thumb) {
        this.thumb = thumb;
    }

    public int getThumb() {
        return thumb;
    }
}
