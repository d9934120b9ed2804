/*
 * Drives Photo_Editor_Activity under Robolectric on an 800x600 red PNG written to the app cache,
 * then checks its views, stickers, started intents and saved file. openEditor builds the activity
 * before each test and waits for the photo to load. The tests then act on the screen through the
 * idle, tab, tapItem and typeText helpers. Each of these advances the main looper by one second,
 * so posted and delayed work finishes before anything is asserted. Stickers are read from the
 * activity's static stickerView and currentSticker. The crop and the photo path pass through
 * static fields of AppUtils and Image_Crop_Activity.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galvabex.collage.maker.photo.editor.TestDevice;
import com.galvabex.collage.maker.photo.editor.activity.Image_Crop_Activity;
import com.galvabex.collage.maker.photo.editor.activity.Photo_Share_Activity;
import com.galvabex.collage.maker.photo.editor.activity.Sticker_Download_From_Server_Activity;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.galvabex.collage.maker.photo.editor.utils.CollageDataProvider;
import com.judas.reaching.velvet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The editor: Photo_Editor_Activity opened on the photo that the editor picker puts in AppUtils.selectedImagePath. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {
    /**
     * The activity under test, rebuilt by openEditor before each test.
     */
    Photo_Editor_Activity editor;

    @Before
    public void openEditor() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        TestDevice.writePng(photo, 800, 600, Color.RED);
        // The editor reads the photo path from this static field, so it must be set before the
        // activity is built.
        AppUtils.selectedImagePath = photo.getAbsolutePath();
        editor = Robolectric.buildActivity(Photo_Editor_Activity.class).setup().get();
        // sourceBitmap is still null when setup returns. This polls up to 300 times, 10 ms apart
        // (about 3 seconds), and idles the main looper on each pass so the posted result can land.
        // It stops as soon as the bitmap is set.
        for (int i = 0; i < 300 && editor.sourceBitmap == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further second lets any work posted after the bitmap arrived finish.
        idle();
    }

    /**
     * Moves the main looper's clock on by one second and runs everything due in that time,
     * including delayed posts that a plain idle() would leave queued.
     */
    void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Clicks the tab's own view, so the activity's tab listener runs. getTabAt returns null for a
     * position past the last tab, and the call then fails.
     */
    void tab(int position) {
        editor.tabLayout.getTabAt(position).view.performClick();
        idle();
    }

    /** A finger tap on an item of a list, as the list's item touch listener sees it. */
    void tapItem(int listId, int position) {
        RecyclerView list = editor.findViewById(listId);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // The centre of the item in the list's coordinates, which is what the list's touch
        // listeners receive. findViewHolderForAdapterPosition returns null for an item that is not
        // laid out, so only laid-out positions can be tapped.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms later at the same point, with no move between them, which reads
        // as a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    void typeText(String text) {
        // Tab 8 opens the text entry panel. The text is set on the field, then Done is clicked, as
        // a user would.
        tab(8);
        editor.addTextEditText.setText(text);
        editor.findViewById(R.id.btnTextDone).performClick();
        idle();
    }

    @Test
    public void editsThePhotoAndSavesItIntoTheAlbumThenOpensTheShareScreen() throws Exception {
        // The 800-wide photo now fits within 612x816, so it was scaled down. The photo view and
        // the back image show exactly the source and blur bitmaps.
        assertTrue(editor.sourceBitmap.getWidth() <= 612 && editor.sourceBitmap.getHeight() <= 816);
        assertSame(editor.sourceBitmap, ((BitmapDrawable) editor.originalImage.getDrawable()).getBitmap());
        assertSame(editor.blurBitmap, ((BitmapDrawable) editor.backImage.getDrawable()).getBitmap());
        // Tab 0 opens the colour list. Preset 5 becomes the background checked at the end.
        tab(0);
        tapItem(R.id.colorRecyclerView, 5);
        typeText("Hello");
        assertEquals(1, Photo_Editor_Activity.stickerView.getStickerCount());

        // Save writes the file and starts Photo_Share_Activity. The saved path is taken from that
        // intent's storePathKey extra.
        editor.findViewById(R.id.btnSave).performClick();
        idle();
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Photo_Share_Activity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra(AppUtils.storePathKey));
        assertEquals(AppUtils.albumFolder(editor), saved.getParentFile());
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // The file captures the canvas layout at its on-screen size, not the source photo.
        assertEquals(editor.mainLayoutRelative.getWidth(), image.getWidth());
        assertEquals(editor.mainLayoutRelative.getHeight(), image.getHeight());
        // The picked colour around the photo (fitted across the square canvas), the photo inside.
        assertColor(CollageDataProvider.getPresetColors().get(5), image.getPixel(2, 2));
        // A 4:3 photo fitted across the full width of a square canvas of side s covers rows s/8 to
        // 7s/8. So row 2 is background, while the middle row at x = 20 is photo.
        assertColor(Color.RED, image.getPixel(20, image.getHeight() / 2));
    }

    /**
     * Sums the absolute red, green and blue differences and ignores alpha. For example, 0xFF0000
     * against 0xF80505 gives 7+5+5 = 17 and passes. The message shows the actual colour in hex on
     * failure.
     */
    static void assertColor(int expected, int actual) {
        int off = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(Integer.toHexString(actual), off < 30);
    }

    @Test
    public void eachTabOpensItsOwnPanelAndASecondTapClosesIt() {
        // Indexed by tab position. Tab 4 starts the crop screen instead of showing a panel, so it
        // holds 0 and is skipped.
        int[] panelOfTab = {R.id.colorRecyclerView, R.id.gradientRecyclerView, R.id.blurLayout, R.id.filterRecyclerView, 0,
                R.id.ratioRecyclerView, R.id.bubbleRecyclerView, R.id.stickerLayout};
        for (int t = 0; t < panelOfTab.length; t++) {
            if (t == 4) continue;
            tab(t);
            assertEquals(View.VISIBLE, editor.topMenu.getVisibility());
            // Of all the panels in the activity's PANELS, only this tab's own panel may be
            // visible.
            for (int panel : Photo_Editor_Activity.PANELS) {
                assertEquals("tab " + t, panel == panelOfTab[t], editor.findViewById(panel).getVisibility() == View.VISIBLE);
            }
            tab(t);
            assertEquals(View.GONE, editor.topMenu.getVisibility());
        }
        // The text tab leaves the top menu hidden and shows the text entry layout instead.
        tab(8);
        assertEquals(View.GONE, editor.topMenu.getVisibility());
        assertEquals(View.VISIBLE, editor.statusTextLayout.getVisibility());
    }

    @Test
    public void backgroundChoicesSwitchTheBlurAndAFilterRedrawsThePhoto() {
        tab(0);
        // A plain colour removes the blur image and disables the blur seek bar, whose label reads
        // Off.
        tapItem(R.id.colorRecyclerView, 0);
        assertNull(editor.backImage.getDrawable());
        assertEquals("Off", editor.blurText.getText().toString());
        assertFalse(editor.blurSeekbar.isEnabled());
        tab(2);
        // Moving the blur seek bar turns blur on again and puts the blur bitmap back behind the
        // photo.
        editor.blurSeekbar.setProgress(5);
        assertEquals("On", editor.blurText.getText().toString());
        assertSame(editor.blurBitmap, ((BitmapDrawable) editor.backImage.getDrawable()).getBitmap());
        tab(1);
        // A gradient is set as the back image's background, which clears its drawable and turns
        // blur off again.
        tapItem(R.id.gradientRecyclerView, 0);
        assertNull(editor.backImage.getDrawable());
        assertTrue(editor.backImage.getBackground() instanceof BitmapDrawable);
        assertEquals("Off", editor.blurText.getText().toString());

        // Tab 3 is the filter list. Clicking item 1's thumbnail shows a new bitmap of the same
        // width and leaves sourceBitmap untouched.
        tab(3);
        ((RecyclerView) editor.findViewById(R.id.filterRecyclerView)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.imgFilter).performClick();
        Bitmap filtered = ((BitmapDrawable) editor.originalImage.getDrawable()).getBitmap();
        assertNotSame(editor.sourceBitmap, filtered);
        assertEquals(editor.sourceBitmap.getWidth(), filtered.getWidth());
    }

    @Test
    public void cropTabHandsThePhotoToTheCropScreenAndOnlyAnAcceptedCropReplacesIt() {
        // Kept to show that a cancelled crop leaves the photo as it was.
        Bitmap shown = editor.sourceBitmap;
        tab(4);
        // The crop screen is started for a result with request code 260. The photo is handed over
        // in the static AppUtils.currentBitmap, not in the intent.
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Image_Crop_Activity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(260, crop.requestCode);
        assertSame(shown, AppUtils.currentBitmap);

        // The crop comes back in the static croppedBitmap. It is set before both results, so the
        // cancelled case shows that only RESULT_OK applies it.
        Image_Crop_Activity.croppedBitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertSame(shown, editor.sourceBitmap);
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertSame(Image_Crop_Activity.croppedBitmap, editor.sourceBitmap);
        assertSame(editor.sourceBitmap, ((BitmapDrawable) editor.originalImage.getDrawable()).getBitmap());
    }

    @Test
    public void ratioGivesTheCanvasItsShapeInsideTheFreeSpace() {
        // topLayer's free space bounds the canvas. Ratio item 1 keeps the height and sets width =
        // (int)(4 * (height / 5f)), so a height of 1000 gives 800. Item 2 keeps the width and
        // derives the height the same way.
        int width = editor.topLayer.getWidth(), height = editor.topLayer.getHeight();
        tab(5);
        tapItem(R.id.ratioRecyclerView, 1);
        assertEquals((int) (4 * (height / 5f)), editor.mainLayoutRelative.getWidth());
        assertEquals(height, editor.mainLayoutRelative.getHeight());
        // The photo view is resized along with the canvas.
        assertEquals(editor.mainLayoutRelative.getWidth(), editor.originalImage.getWidth());
        tapItem(R.id.ratioRecyclerView, 2);
        assertEquals(width, editor.mainLayoutRelative.getWidth());
        assertEquals((int) (4 * (width / 5f)), editor.mainLayoutRelative.getHeight());
        assertEquals(editor.mainLayoutRelative.getHeight(), editor.originalImage.getHeight());
    }

    @Test
    public void textAndBubbleTabsAddStickersAndEmptyTextAddsNone() {
        // Blank text adds no sticker and sets no current sticker.
        typeText("   ");
        assertEquals(0, Photo_Editor_Activity.stickerView.getStickerCount());
        assertNull(Photo_Editor_Activity.currentSticker);
        typeText("Hi");
        assertEquals(1, Photo_Editor_Activity.stickerView.getStickerCount());
        assertEquals(View.VISIBLE, editor.textLayoutForEdit.getVisibility());
        // A tap on the text sticker, added at the centre, opens its text panel again.
        editor.findViewById(R.id.btnTextClose).performClick();
        assertEquals(View.GONE, editor.textLayoutForEdit.getVisibility());
        // The text sticker is added at the centre of the sticker view, so a tap there hits it.
        TestDevice.tapCentre(Photo_Editor_Activity.stickerView);
        assertEquals(View.VISIBLE, editor.textLayoutForEdit.getVisibility());

        tab(6);
        // Bubble 0 opens a dialog for the bubble's text, and Done applies that text.
        tapItem(R.id.bubbleRecyclerView, 0);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.textInput)).setText("Bubble");
        input.findViewById(R.id.textDone).performClick();
        idle();
        // Draws the bubble sticker view into an offscreen bitmap. Its centre pixel must not be
        // transparent.
        Bitmap bubbles = Bitmap.createBitmap(editor.bubbleStickerView.getWidth(), editor.bubbleStickerView.getHeight(), Bitmap.Config.ARGB_8888);
        editor.bubbleStickerView.draw(new Canvas(bubbles));
        assertNotEquals(0, Color.alpha(bubbles.getPixel(bubbles.getWidth() / 2, bubbles.getHeight() / 2)));
        // The bubble is drawn around its text, which stays on one line: wider than it is high.
        int left = bubbles.getWidth(), right = 0, top = bubbles.getHeight(), bottom = 0;
        // Bounding box of the drawn pixels. The minimums start at the far edges and the maximums
        // at 0, so the first drawn pixel sets all four.
        for (int y = 0; y < bubbles.getHeight(); y++) {
            for (int x = 0; x < bubbles.getWidth(); x++) {
                if (Color.alpha(bubbles.getPixel(x, y)) != 0) {
                    left = Math.min(left, x); right = Math.max(right, x); top = Math.min(top, y); bottom = Math.max(bottom, y);
                }
            }
        }
        assertTrue(left + ".." + right + " x " + top + ".." + bottom, right - left > bottom - top);
    }

    @Test
    public void stickerTabAddsAStickerOfAPackOnTheDeviceAndOffersTheDownloadOfAnother() {
        // Copies the bundled sticker packs onto the device, so pack 0 opens locally while pack 1
        // shows the download layout.
        CollageDataProvider.copyStickerAssets(editor);
        tab(7);
        RecyclerView packs = editor.findViewById(R.id.stickerRecyclerView);
        packs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        idle();
        assertEquals(View.VISIBLE, editor.stickerPager.getVisibility());
        // findViewById returns the pager's first grid item, so this single click adds one sticker.
        editor.stickerPager.findViewById(R.id.imgGridItem).performClick();
        assertEquals(1, Photo_Editor_Activity.stickerView.getStickerCount());

        packs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView).performClick();
        idle();
        assertEquals(View.GONE, editor.stickerPager.getVisibility());
        assertEquals(View.VISIBLE, editor.stickerDownloadLayout.getVisibility());
        // Download starts the download screen for a result with request code 259. The pack's
        // directory name goes in the stickerdirectoryname extra.
        editor.findViewById(R.id.btnStickerDownload).performClick();
        ShadowActivity.IntentForResult download = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Sticker_Download_From_Server_Activity.class.getName(), download.intent.getComponent().getClassName());
        assertEquals(259, download.requestCode);
        assertEquals(AppUtils.stickerList.get(1).getStickerDirectoryName(), download.intent.getStringExtra("stickerdirectoryname"));
    }

    @Test
    public void backAsksFirstAndDiscardLeavesWithoutSaving() {
        // Back shows a dialog first. Its neutral button closes the dialog and the activity keeps
        // running.
        editor.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(Dialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(editor.isFinishing());
        // The negative button discards the edit: the activity finishes and the album folder stays
        // empty.
        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
        assertEquals(0, AppUtils.albumFolder(editor).list().length);
    }
}
