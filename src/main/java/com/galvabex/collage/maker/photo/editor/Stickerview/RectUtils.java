/*
 * Computes the axis-aligned bounding rectangle of a flat array of x,y pairs, rounding each
 * coordinate to one decimal place first.
 */
package com.galvabex.collage.maker.photo.editor.Stickerview;

import android.graphics.RectF;

class RectUtils {
    RectUtils() {
    }

    public static RectF getBounds(float[] coordinates) {
        RectF rectF = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // Steps over (x,y) pairs, and a trailing unpaired value is ignored; for example 3.14
        // becomes round(31.4) = 31, then 3.1.
        for (int index = 1; index < coordinates.length; index += 2) {
            float x = ((float) Math.round(coordinates[index - 1] * 10.0f)) / 10.0f;
            float y = ((float) Math.round(coordinates[index] * 10.0f)) / 10.0f;
            rectF.left = rectF.left < x ? rectF.left : x;
            rectF.top = rectF.top < y ? rectF.top : y;
            rectF.right = rectF.right > x ? rectF.right : x;
            rectF.bottom = rectF.bottom > y ? rectF.bottom : y;
        }
        rectF.sort();
        return rectF;
    }
}
