// Stand-in for the flying-sticker library: a speech-bubble sticker, its text laid out inside the bubble drawable.
package com.bubble.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class BubbleTextSticker extends BubbleSticker {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout layout;
    private int width;
    private int height;
    private final int maxWidth;

    public BubbleTextSticker(Context context) {
        maxWidth = context.getResources().getDisplayMetrics().widthPixels;
        paint.setColor(Color.BLACK);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, context.getResources().getDisplayMetrics()));
        refresh();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    /**
     * Lays the text out again inside the bubble; call after changing text, colour or drawable. The bubble is at least
     * as large as its text plus padding (the drawable stretched behind it); the text wraps only at the screen's width.
     */
    public void refresh() {
        int pad = (int) (paint.getTextSize() / 2);
        int textWidth = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        textWidth = Math.max(1, Math.max(super.getWidth() - 2 * pad, Math.min(textWidth, maxWidth - 2 * pad)));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, textWidth).setAlignment(alignment).build();
        width = Math.max(super.getWidth(), textWidth + 2 * pad);
        height = Math.max(super.getHeight(), layout.getHeight() + 2 * pad);
    }

    @Override
    int getWidth() {
        return width;
    }

    @Override
    int getHeight() {
        return height;
    }

    @Override
    void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        canvas.translate((width - layout.getWidth()) / 2f, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
    }
}
