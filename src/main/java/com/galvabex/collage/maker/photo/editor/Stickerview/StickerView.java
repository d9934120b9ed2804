/*
 * Keeps an ordered list of stickers drawn over the child views, with the last added on top, plus
 * one selected sticker that gets an outline and three corner handles. A down event is intercepted
 * only on a handle or a sticker; otherwise the selection is cleared and the children get the
 * touch. onTouchEvent runs a mode machine chosen on ACTION_DOWN, and each move rebuilds the matrix
 * from the copy saved when the gesture started, so small errors never pile up. Most listener
 * outcomes are reported when the finger lifts.
 */
package com.galvabex.collage.maker.photo.editor.Stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its stickers over its children. A touch selects the top sticker under it and drags it; two
 * fingers or the bottom-right handle scale and rotate it. The selected sticker's top-left handle
 * deletes it and its top-right handle flips it.
 */
public class StickerView extends FrameLayout {
    /**
     * Gesture modes stored in mode. DELETE, FLIP and HANDLE are also the values handleAt returns
     * for the three corner handles.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, DELETE = 3, FLIP = 4, HANDLE = 5;

    /** Every callback defaults to nothing, except that a selection is also a click and a deletion also a deselection. */
    public interface StickerSelectionListener {
        default void onStickerAdded(Sticker sticker) {}

        default void onStickerSelected(Sticker sticker) {
            onStickerClicked(sticker);
        }

        default void onStickerClicked(Sticker sticker) {}

        default void onStickerDeselected(Sticker sticker) {}

        default void onStickerDeleted(Sticker sticker) {
            onStickerDeselected(sticker);
        }

        default void onStickerDoubleTapped(Sticker sticker) {}

        default void onStickerMoved(Sticker sticker) {}

        default void onStickerDragFinished(Sticker sticker) {}

        default void onStickerZoomFinished(Sticker sticker) {}

        default void onStickerFlipped(Sticker sticker) {}

        default void onStickerTouchUp(Sticker sticker) {}
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final float density;
    /**
     * Starts as a do-nothing listener, so every call site can call it without a null check.
     */
    private StickerSelectionListener listener = new StickerSelectionListener() {};
    private Sticker currentSticker;
    /**
     * The sticker and event time of the last single tap, used to recognise a second tap within the
     * double-tap timeout.
     */
    private Sticker lastTapped;
    private long lastTapTime;
    private int mode = NONE;
    private boolean moved;
    /**
     * Gesture state: the first touch point, the fixed pivot for scaling and rotating, and the
     * finger distance and angle when the zoom began.
     */
    private float downX, downY, pivotX, pivotY, downDistance, downAngle;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Clears the ViewGroup default that skips this view's own drawing.
        setWillNotDraw(false);
    }

    public void setStickerSelectionListener(StickerSelectionListener listener) {
        this.listener = listener;
    }

    /** Adds the sticker centred, at most half the view's size, and selects it. */
    public void addSticker(Sticker sticker) {
        // In a view that is not laid out yet, or with a zero-size drawable, the matrix stays
        // identity, so the sticker sits at the top-left at its natural size. Example: in a
        // 1000×800 view, a 600×600 sticker gets scale min(1, 500/600, 400/600) ≈ 0.667. It is
        // moved so its centre is at (500,400), then scaled about that point to about 400×400.
        if (getWidth() > 0 && getHeight() > 0 && sticker.getWidth() > 0 && sticker.getHeight() > 0) {
            float scale = Math.min(1f, Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight()));
            // Translating first and then scaling about the view centre keeps the sticker centred.
            sticker.matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
            sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        }
        stickers.add(sticker);
        // Uses select rather than selectSticker, so the previously selected sticker gets
        // onStickerDeselected.
        select(sticker);
        listener.onStickerAdded(sticker);
    }

    /** Marks the sticker (or none) as selected without telling the listener. */
    public void selectSticker(Sticker sticker) {
        currentSticker = sticker;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * A sticker that is not in the list is left alone and false is returned. The listener is told
     * before release(), so it can still read the drawable.
     */
    public boolean removeSticker(Sticker sticker) {
        if (!stickers.remove(sticker)) {
            return false;
        }
        if (currentSticker == sticker) {
            currentSticker = null;
        }
        listener.onStickerDeleted(sticker);
        sticker.release();
        invalidate();
        return true;
    }

    public void flipCurrentSticker() {
        if (currentSticker != null) {
            currentSticker.flip();
            listener.onStickerFlipped(currentSticker);
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, then the stickers in list order, so later stickers cover earlier
        // ones and all of them cover the children.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker == null) {
            return;
        }
        // Corners come back as top-left, top-right, bottom-left, bottom-right. So the outline runs
        // TL→TR→BR→BL, and the handles sit at TL (delete), TR (flip) and BR (scale and rotate).
        float[] p = currentSticker.getMappedCorners();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density * 1.5f);
        paint.setColor(Color.WHITE);
        canvas.drawLine(p[0], p[1], p[2], p[3], paint);
        canvas.drawLine(p[2], p[3], p[6], p[7], paint);
        canvas.drawLine(p[6], p[7], p[4], p[5], paint);
        canvas.drawLine(p[4], p[5], p[0], p[1], paint);
        drawHandle(canvas, p[0], p[1], Color.rgb(211, 47, 47), "\u00D7");
        drawHandle(canvas, p[2], p[3], Color.rgb(25, 118, 210), "\u2194");
        drawHandle(canvas, p[6], p[7], Color.rgb(56, 142, 60), "\u2198");
    }

    private void drawHandle(Canvas canvas, float x, float y, int color, String label) {
        float radius = density * 12;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(radius * 1.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Moves the baseline by half of ascent plus descent, which centres the glyph vertically on
        // the circle.
        canvas.drawText(label, x, y - (paint.ascent() + paint.descent()) / 2, paint);
    }

    /**
     * The touch reach is 24dp, twice the 12dp radius that is drawn. The checks run delete, then
     * flip, then the scale handle, so on a tiny sticker with overlapping corners the earlier
     * handle wins.
     */
    private int handleAt(float x, float y) {
        if (currentSticker == null) {
            return NONE;
        }
        float[] p = currentSticker.getMappedCorners();
        float reach = density * 24;
        if (Math.hypot(p[0] - x, p[1] - y) <= reach) {
            return DELETE;
        }
        if (Math.hypot(p[2] - x, p[3] - y) <= reach) {
            return FLIP;
        }
        return Math.hypot(p[6] - x, p[7] - y) <= reach ? HANDLE : NONE;
    }

    private Sticker stickerAt(float x, float y) {
        // Walks from the end of the list, so the topmost sticker, the one drawn last, wins.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private void select(Sticker sticker) {
        Sticker old = currentSticker;
        selectSticker(sticker);
        if (old != null && old != sticker) {
            listener.onStickerDeselected(old);
        }
    }

    /**
     * Saves the matrix, the starting finger distance and the starting angle. zoom measures scale
     * and rotation against these.
     */
    private void startZoom(float ax, float ay, float bx, float by) {
        downMatrix.set(currentSticker.matrix);
        downDistance = (float) Math.hypot(bx - ax, by - ay);
        downAngle = angle(ax, ay, bx, by);
    }

    private void zoom(float ax, float ay, float bx, float by) {
        // Example: fingers 100px apart at the start and 150px apart now give scale 1.5. If the
        // line between them turns from 0° to 30°, the sticker rotates 30° about the pivot.
        float scale = (float) Math.hypot(bx - ax, by - ay) / downDistance;
        currentSticker.matrix.set(downMatrix);
        currentSticker.matrix.postScale(scale, scale, pivotX, pivotY);
        currentSticker.matrix.postRotate(angle(ax, ay, bx, by) - downAngle, pivotX, pivotY);
    }

    /**
     * Gives the direction of the line from a to b in degrees, from atan2, in the range (-180,
     * 180].
     */
    private static float angle(float ax, float ay, float bx, float by) {
        return (float) Math.toDegrees(Math.atan2(by - ay, bx - ax));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only the down event is examined. Once this returns true, the rest of the gesture goes to
        // onTouchEvent.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (handleAt(event.getX(), event.getY()) != NONE || stickerAt(event.getX(), event.getY()) != null) {
            return true;
        }
        // A down on empty space clears the selection, notifying the sticker that was selected, and
        // leaves the touch to the children.
        select(null);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A handle of the selected sticker takes priority over any sticker body under the
                // finger.
                mode = handleAt(x, y);
                if (mode == NONE) {
                    Sticker touched = stickerAt(x, y);
                    select(touched);
                    if (touched == null) {
                        // Returning false on a down means no further events of this gesture come
                        // here.
                        return false;
                    }
                    mode = DRAG;
                }
                downX = x;
                downY = y;
                moved = false;
                // Saved so that each move applies to the starting state instead of adding to the
                // last one.
                downMatrix.set(currentSticker.matrix);
                if (mode == HANDLE) {
                    // For the scale handle, the pivot is the centre of the sticker's on-screen
                    // bounding box and stays fixed for the whole gesture. The finger acts as the
                    // second point of a two-finger zoom.
                    RectF bounds = currentSticker.getMappedBounds();
                    pivotX = bounds.centerX();
                    pivotY = bounds.centerY();
                    startZoom(pivotX, pivotY, x, y);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a drag that gains a second finger becomes a zoom; handle, delete and flip
                // gestures ignore extra fingers. The pivot is the midpoint of the two fingers at
                // that moment.
                if (mode == DRAG && event.getPointerCount() == 2) {
                    mode = ZOOM;
                    pivotX = (event.getX(0) + event.getX(1)) / 2;
                    pivotY = (event.getY(0) + event.getY(1)) / 2;
                    startZoom(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Below the system touch slop the sticker does not move, so a tap never nudges it.
                // Once the slop is passed, moved stays true and the translation is measured from
                // the down point.
                if (mode == DRAG && (moved || Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    moved = true;
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(x - downX, y - downY);
                    listener.onStickerMoved(currentSticker);
                } else if (mode == ZOOM && event.getPointerCount() > 1) {
                    zoom(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                } else if (mode == HANDLE) {
                    zoom(pivotX, pivotY, x, y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the zoom. mode becomes NONE, so the remaining finger
                // does not start a drag.
                if (mode == ZOOM) {
                    mode = NONE;
                    listener.onStickerZoomFinished(currentSticker);
                }
                return true;
            case MotionEvent.ACTION_UP:
                Sticker sticker = currentSticker;
                int released = mode;
                mode = NONE;
                if (sticker == null) {
                    return true;
                }
                // Delete and flip happen only if the finger lifts while still within reach of the
                // same handle, so sliding off the handle cancels them.
                if (released == DELETE && handleAt(x, y) == DELETE) {
                    removeSticker(sticker);
                } else if (released == FLIP && handleAt(x, y) == FLIP) {
                    flipCurrentSticker();
                } else if (released == HANDLE) {
                    listener.onStickerZoomFinished(sticker);
                } else if (released == DRAG && moved) {
                    listener.onStickerDragFinished(sticker);
                } else if (released == DRAG && sticker == lastTapped && event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    lastTapped = null;
                    listener.onStickerDoubleTapped(sticker);
                } else if (released == DRAG) {
                    lastTapped = sticker;
                    lastTapTime = event.getEventTime();
                    listener.onStickerSelected(sticker);
                }
                // Sent for every lift while a sticker was selected, including one just deleted,
                // which is passed as the released sticker.
                listener.onStickerTouchUp(sticker);
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel only resets the mode; no finished callback is sent.
                mode = NONE;
                return true;
            default:
                return true;
        }
    }
}
