/*
 * Renders a sticker made of a background drawable plus a block of wrapped text, both drawn through
 * the sticker's matrix. The sticker's width and height come from the drawable's intrinsic size,
 * and the text is fitted into textBounds, which starts as the whole drawable. fitText picks a text
 * size that fits that area, shrinking toward minTextSize and cutting the text with an ellipsis as
 * a last resort, then builds the StaticLayout that draw paints. Because draw reads that layout,
 * fitText has to run after setText and before the first draw, and again after text, paint or
 * drawable change.
 */
package com.galvabex.collage.maker.photo.editor.Stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.judas.reaching.velvet.R;

public class TextSticker extends Sticker {
    private Context context;
    private Drawable drawable;
    private Alignment alignment;
    /**
     * realBounds is where the drawable is drawn; textBounds is the area the text is fitted into
     * and positioned in, and both are reset to the drawable's full intrinsic size.
     */
    private Rect realBounds;
    private Rect textBounds;
    private TextPaint textPaint;
    private String text;
    private StaticLayout staticLayout;
    private float minTextSize;

    private float textSize;
    private float lineSpacingMultiplier = 1.0F;
    private float lineSpacingExtra = 0.0F;

    public TextSticker(Context context) {
        this(context, null);
    }

    public TextSticker(Context context, Drawable drawable) {
        this.context = context;
        this.drawable = drawable;

        if (this.drawable == null) {
            // Falls back to a transparent drawable because getWidth and getHeight read its
            // intrinsic size.
            this.drawable = ContextCompat.getDrawable(context, R.drawable.transparent_background);
        }
        matrix = new Matrix();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        realBounds = new Rect(0, 0, getWidth(), getHeight());
        textBounds = new Rect(0, 0, getWidth(), getHeight());
        // Sizes are kept in pixels; with a scaledDensity of 2, the 30sp floor is 60px and the 50sp
        // start size is 100px.
        minTextSize = spToPx(30);
        textSize = spToPx(50);
        alignment = Alignment.ALIGN_CENTER;

        textPaint.setTextSize(textSize);
    }

    private float spToPx(float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return sp * scaledDensity;
    }

    /**
     * Builds a throwaway layout at the given width only to read the wrapped height; it also leaves
     * textPaint at the measured size, which fitText overwrites with the final size at its end.
     */
    public int measureHeight(CharSequence source, int width, float textSize) {
        textPaint.setTextSize(textSize);
        StaticLayout staticLayout = new StaticLayout(source, textPaint, width, Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
        return staticLayout.getHeight();
    }

    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
    }

    public void setShadow(int shadowRadius, int shadowDx, int shadowDy, int shadowColor) {
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (drawable != null) {
            drawable.setBounds(realBounds);
            drawable.draw(canvas);
        }

        canvas.restore();

        canvas.save();
        canvas.concat(matrix);
        // When the text area spans the full width the layout is centred vertically in the whole
        // sticker, otherwise around the middle of textBounds; for example a height of 200 and a
        // layout height of 80 translate down by 60.
        if (textBounds.width() == getWidth()) {
            canvas.translate(0, (getHeight()/2) - (staticLayout.getHeight()/2));
        } else {
            canvas.translate(textBounds.left, (textBounds.top + textBounds.height()/2) - (staticLayout.getHeight()/2));
        }
        staticLayout.draw(canvas);
        canvas.restore();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // The new drawable's intrinsic size replaces both bounds, so the text has to be fitted
        // again before it matches.
        realBounds.set(0, 0, getWidth(), getHeight());
        textBounds.set(0, 0, getWidth(), getHeight());
    }

    public void setText(String text) {
        // Only stores the text; what draw shows changes on the next fitText.
        this.text = text;
    }

    public void setColor(int color) {
        // Clearing the shader makes the paint draw with the plain color.
        textPaint.setShader(null);
        textPaint.setColor(color);
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public void release() {
        super.release();
        if (drawable != null) {
            drawable = null;
        }
    }

    public String getText() {
        return text;
    }

    public void fitText() {
        int targetHeight = textBounds.height();
        int targetWidth = textBounds.width();
        CharSequence text = getText();
        if (text != null && text.length() > 0 && targetHeight > 0 && targetWidth > 0) {
            float originalTextSize = textSize;
            if (!(originalTextSize <= 0)) {
                int height = measureHeight(text, targetWidth, originalTextSize);
                // Shrinks by 2px per step, clamped at minTextSize, until the wrapped height fits;
                // starting at 100 with a floor of 60, at most 20 remeasures reach 60.
                while (height > targetHeight && originalTextSize > minTextSize) {
                    originalTextSize = Math.max(originalTextSize - 2.0f, minTextSize);
                    height = measureHeight(text, targetWidth, originalTextSize);
                }
                // At the minimum size the text still overflows: cut the last visible line and append an ellipsis
                if (originalTextSize == minTextSize && height > targetHeight) {
                    // Measuring on a copy of the paint keeps this pass from changing the shared
                    // textPaint.
                    TextPaint textPaint = new TextPaint(this.textPaint);
                    textPaint.setTextSize(originalTextSize);
                    StaticLayout staticLayout = new StaticLayout(text, textPaint, targetWidth, Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);
                    if (staticLayout.getLineCount() > 0) {
                        // Picks the line before the one found at the target height's bottom edge,
                        // which becomes the last line kept.
                        int lastLine = staticLayout.getLineForVertical(targetHeight) - 1;
                        if (lastLine >= 0) {
                            int start = staticLayout.getLineStart(lastLine);
                            int end = staticLayout.getLineEnd(lastLine);
                            float lineWidth = staticLayout.getLineWidth(lastLine);
                            float ellipseWidth = textPaint.measureText("\u2026");
                            int trimStart = 0;
                            int trimEnd;
                            // Drops characters from the end of that line, remeasuring from the
                            // line start, until the line plus the ellipsis fits the width; if it
                            // already fits, the whole line is kept.
                            for (trimEnd = end; targetWidth < lineWidth + ellipseWidth; lineWidth = textPaint.measureText(text.subSequence(start, trimEnd + 1).toString())) {
                                --trimEnd;
                            }

                            // The stored text itself is replaced, so later fits start from the
                            // shortened string.
                            setText(text.subSequence(trimStart, trimEnd) + "\u2026");

                        }
                    }
                }

                textPaint.setTextSize(originalTextSize);
                // This is the layout draw paints; it uses the stored alignment, while measuring
                // used ALIGN_NORMAL, which does not change the height.
                staticLayout = new StaticLayout(getText(), textPaint, textBounds.width(), alignment, lineSpacingMultiplier, lineSpacingExtra, true);
            }
        }
    }
}
