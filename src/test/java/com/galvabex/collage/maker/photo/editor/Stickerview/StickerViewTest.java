/*
 * Exercises the sticker view at 400 x 400 with 400 x 200 stickers that are red on the left and
 * blue on the right, so one drawn pixel shows both position and mirroring. A listener records each
 * callback as a short string in events. Touches are dispatched as synthetic MotionEvents on a
 * clock the test advances itself, which controls whether two taps count as a double tap. Each test
 * adds stickers, then checks mapped bounds, the current sticker, drawn pixels and the recorded
 * event order.
 */
package com.galvabex.collage.maker.photo.editor.Stickerview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The sticker view as the collage and editor screens use it: 400 x 400, stickers added, then touched. */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    /**
     * Each callback appends its kind and "a" or "b" in call order; tests clear it after setup so
     * only the touch steps are compared.
     */
    private final List<String> events = new ArrayList<>();
    private StickerView view;
    private Sticker a;
    /**
     * Event time in milliseconds; tap adds 1000 before each tap to keep taps apart, and a test
     * adds only 100 when it wants the next tap to count as a double tap.
     */
    private long time = 1000;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new StickerView(activity);
        // Laying out directly gives the view its 400 x 400 size without attaching it to a window.
        view.layout(0, 0, 400, 400);
        // Overrides neither onStickerSelected nor onStickerDeleted, as the collage screen's listener.
        view.setStickerSelectionListener(new StickerView.StickerSelectionListener() {
            @Override public void onStickerAdded(Sticker s) { events.add("added " + name(s)); }
            @Override public void onStickerClicked(Sticker s) { events.add("clicked " + name(s)); }
            @Override public void onStickerDeselected(Sticker s) { events.add("deselected " + name(s)); }
            @Override public void onStickerDoubleTapped(Sticker s) { events.add("double " + name(s)); }
            @Override public void onStickerDragFinished(Sticker s) { events.add("dragged " + name(s)); }
            @Override public void onStickerFlipped(Sticker s) { events.add("flipped " + name(s)); }
        });
    }

    /** A 400 x 200 sticker, red on its left half and blue on its right. */
    private Sticker sticker() {
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The red rectangle covers x 0 to 200, the left half; the rest stays blue.
        new Canvas(bitmap).drawRect(0, 0, 200, 200, red);
        return new Sticker(new BitmapDrawable(view.getResources(), bitmap));
    }

    private String name(Sticker s) {
        // Every sticker other than a is named "b", so names stay distinct only while there are at
        // most two stickers.
        return s == a ? "a" : "b";
    }

    private void touch(int action, float x, float y) {
        // Down time and event time both take the current clock, so a down and its up share one
        // time unless a test moves the clock between them.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tap(float x, float y) {
        time += 1000;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private int pixel(int x, int y) {
        // Draws the whole view into a fresh bitmap on each call, so the pixel reflects the view's
        // state at that moment.
        Bitmap shot = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot.getPixel(x, y);
    }

    @Test
    public void addedStickersAreCentredAtHalfSizeAndSelected() {
        a = sticker();
        view.addSticker(a);
        // At half size the 400 x 200 sticker becomes 200 x 100; centred on (200, 200), that gives
        // left 100, top 150, right 300, bottom 250.
        assertEquals(new RectF(100, 150, 300, 250), a.getMappedBounds());
        assertSame(a, view.getCurrentSticker());
        // (150, 200) lies in the left half of the mapped sticker and (250, 200) in the right, so
        // red then blue means the sticker is not mirrored.
        assertEquals(Color.RED, pixel(150, 200));
        assertEquals(Color.BLUE, pixel(250, 200));

        Sticker b = sticker();
        view.addSticker(b);
        assertSame(b, view.getCurrentSticker());
        assertEquals(2, view.getStickerCount());
        // Adding b deselects a first, which gives the order added a, deselected a, added b.
        assertEquals(Arrays.asList("added a", "deselected a", "added b"), events);
    }

    @Test
    public void tapsSelectDeselectAndDoubleTap() {
        a = sticker();
        view.addSticker(a);
        // Clearing the selection first makes the next tap a plain select.
        view.selectSticker(null);
        events.clear();

        tap(200, 200);
        assertSame(a, view.getCurrentSticker());
        // (20, 20) lies outside the bounds 100..300 by 150..250, so this tap deselects.
        tap(20, 20);
        assertNull(view.getCurrentSticker());
        tap(200, 200);
        // Only 100 ms after the previous tap instead of 1000, so this second tap on the same spot
        // is reported as a double tap and not as another click.
        time += 100;
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        touch(MotionEvent.ACTION_UP, 200, 200);
        assertEquals(Arrays.asList("clicked a", "deselected a", "clicked a", "double a"), events);
    }

    @Test
    public void dragMovesTheSticker() {
        a = sticker();
        view.addSticker(a);
        events.clear();
        // The moves add up to (+50, +30), so the bounds 100, 150, 300, 250 shift to 150, 180, 350,
        // 280.
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        touch(MotionEvent.ACTION_MOVE, 230, 210);
        touch(MotionEvent.ACTION_MOVE, 250, 230);
        touch(MotionEvent.ACTION_UP, 250, 230);
        assertEquals(new RectF(150, 180, 350, 280), a.getMappedBounds());
        // A drag reports only its end, with no click.
        assertEquals(Arrays.asList("dragged a"), events);
    }

    @Test
    public void cornerHandlesFlipAndDelete() {
        a = sticker();
        view.addSticker(a);
        events.clear();
        // (300, 150) is the sticker's top-right corner; the tap mirrors the drawing without moving
        // the bounds, so the colours below swap sides.
        tap(300, 150);
        assertEquals(new RectF(100, 150, 300, 250), a.getMappedBounds());
        assertEquals(Color.BLUE, pixel(150, 200));
        assertEquals(Color.RED, pixel(250, 200));
        // Flipping again through the method restores the drawing and fires the listener a second
        // time.
        view.flipCurrentSticker();
        assertEquals(Color.RED, pixel(150, 200));

        // Pressing the delete handle and letting go elsewhere keeps the sticker.
        time += 1000;
        // (100, 150) is the sticker's top-left corner, where the delete handle is.
        touch(MotionEvent.ACTION_DOWN, 100, 150);
        touch(MotionEvent.ACTION_UP, 200, 300);
        assertEquals(1, view.getStickerCount());
        tap(100, 150);
        assertEquals(0, view.getStickerCount());
        assertNull(view.getCurrentSticker());
        // With no sticker left the view draws nothing at the centre, so the pixel is transparent.
        assertEquals(Color.TRANSPARENT, pixel(200, 200));
        // Deletion reaches this listener only as deselected a.
        assertEquals(Arrays.asList("flipped a", "flipped a", "deselected a"), events);
    }
}
