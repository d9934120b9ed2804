package com.galvabex.collage.maker.photo.editor.Stickerview;

import android.graphics.RectF;

class RectUtils {
    RectUtils() {
    }

    /**
     * Reads coordinates as alternating x,y pairs; a trailing odd value is ignored, and an empty
     * array returns the infinite starting bounds.
     */
    public static RectF getBounds(float[] coordinates) {
        RectF rectF = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int index = 1; index < coordinates.length; index += 2) {
            // Rounds each point to one decimal first, so 12.34 counts as 12.3.
            float value = ((float) Math.round(coordinates[index - 1] * 10.0f)) / 10.0f;
            float value2 = ((float) Math.round(coordinates[index] * 10.0f)) / 10.0f;
            rectF.left = rectF.left < value ? rectF.left : value;
            rectF.top = rectF.top < value2 ? rectF.top : value2;
            rectF.right = rectF.right > value ? rectF.right : value;
            rectF.bottom = rectF.bottom > value2 ? rectF.bottom : value2;
        }
        rectF.sort();
        return rectF;
    }
}
