/*
 * Draws a view's usual drag shadow, then strokes a rectangle in the drag_shadow_border colour
 * around the canvas edges.
 */
package com.galvabex.collage.maker.photo.editor.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.judas.reaching.velvet.R;

/**
 * Drag shadow of the dragged view with a border drawn around it.
 */
public class BorderDragShadowBuilder extends View.DragShadowBuilder {

    private final Paint borderPaint = new Paint();

    public BorderDragShadowBuilder(View view) {
        super(view);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(6f);
        borderPaint.setColor(view.getResources().getColor(R.color.drag_shadow_border));
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        super.onDrawShadow(canvas);
        // The 6-pixel stroke is centred on the canvas edge, so about 3 pixels of it fall inside
        // the shadow.
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), borderPaint);
    }
}
