/*
 * Holds a drawable and a matrix that maps its own box, from 0 to its width and from 0 to its
 * height, into view coordinates. Drawing, hit-testing and the corner handles all go through that
 * same matrix, which StickerView edits in place. Width and height come from the drawable, so after
 * release() any draw or size call throws a NullPointerException.
 */
package com.galvabex.collage.maker.photo.editor.Stickerview;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * One item of a StickerView: a drawable placed on the view by its matrix. Subclasses may draw more.
 */
public class Sticker {
    protected Matrix matrix = new Matrix();
    private Drawable drawable;

    public Sticker() {
    }

    public Sticker(Drawable drawable) {
        this.drawable = drawable;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        // Bounds are reset on every draw so the drawable fills its intrinsic box before the matrix
        // places it.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    public void release() {
        drawable = null;
    }

    /** The corners top-left, top-right, bottom-left, bottom-right as x,y pairs in view coordinates. */
    float[] getMappedCorners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    RectF getMappedBounds() {
        return RectUtils.getBounds(getMappedCorners());
    }

    /**
     * Maps the touch back into the sticker's own box through the inverse matrix. A matrix that
     * cannot be inverted, such as one with zero scale, hits nothing. Points on the edges count as
     * inside.
     */
    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = {x, y};
        if (!matrix.invert(inverse)) {
            return false;
        }
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }

    void flip() {
        // Mirrors about the sticker's own centre. preScale applies the mirror before the existing
        // transform, so the sticker stays where it is on screen.
        matrix.preScale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
    }
}
