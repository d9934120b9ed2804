// Stand-in for the flying-sticker library: a layout that draws stickers above its children; a tap selects one, a drag moves it.
package com.bubble.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    public interface OnStickerEventListener {
        void onStickerTouchDown(BubbleSticker sticker);

        void onStickerSelected(BubbleSticker sticker);

        void onStickerDeselected(BubbleSticker sticker);

        void onStickerMoved(BubbleSticker sticker);

        void onStickerDeleted(BubbleSticker sticker);

        void onStickerFlipped(BubbleSticker sticker);

        void onStickerDragStart(BubbleSticker sticker);

        void onStickerDragEnd(BubbleSticker sticker);
    }

    private final List<BubbleSticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private BubbleSticker selected;
    private BubbleSticker touched;
    private OnStickerEventListener listener;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStickerEventListener(OnStickerEventListener listener) {
        this.listener = listener;
    }

    /** Adds the sticker centred in the view; this stand-in places every position code at the centre. */
    public void addSticker(BubbleSticker sticker, int position) {
        sticker.x = (getWidth() - sticker.getWidth()) / 2f;
        sticker.y = (getHeight() - sticker.getHeight()) / 2f;
        stickers.add(sticker);
        invalidate();
    }

    /** Marks the sticker as the selected one, without events. */
    public void selectSticker(BubbleSticker sticker) {
        selected = sticker;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (BubbleSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (selected != null && stickers.contains(selected)) {
            canvas.drawRect(selected.x, selected.y, selected.x + selected.getWidth(), selected.y + selected.getHeight(), borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = null;
                for (int n = stickers.size() - 1; n >= 0 && touched == null; n--) {
                    if (stickers.get(n).contains(x, y)) touched = stickers.get(n);
                }
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                if (touched != null && listener != null) listener.onStickerTouchDown(touched);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touched == null) return true;
                if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop) {
                    dragging = true;
                    if (listener != null) listener.onStickerDragStart(touched);
                }
                if (dragging) {
                    touched.x += x - lastX;
                    touched.y += y - lastY;
                    if (listener != null) listener.onStickerMoved(touched);
                    invalidate();
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (listener != null) listener.onStickerDragEnd(touched);
                } else {
                    BubbleSticker previous = selected;
                    selectSticker(touched);
                    if (listener != null) {
                        if (previous != null && previous != touched) listener.onStickerDeselected(previous);
                        if (touched != null) listener.onStickerSelected(touched);
                    }
                }
                touched = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
