/*
 * Drives the collage grid activity as the picker would start it with three photos. Setup runs the
 * home activity once, adds three 40 x 30 photos in a Trip bucket through TestDevice, opens the
 * collage screen with their paths and idles the main looper. Tests reach into the activity's
 * fields for views, bitmaps and paths, and act through clicks, tab presses, list taps and drag
 * events, idling the looper after each. Download tests start a local server on a folder and set
 * sticker.server.url to it; teardown stops the server if one was started and clears the property.
 * Helpers compare cell bounds with a freshly inflated copy of the grid layout and check each
 * cell's colour and path against the expected photo order.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvabex.collage.maker.photo.editor.MainActivity;
import com.galvabex.collage.maker.photo.editor.TestDevice;
import com.galvabex.collage.maker.photo.editor.activity.Image_Crop_Activity;
import com.galvabex.collage.maker.photo.editor.activity.Photo_Share_Activity;
import com.galvabex.collage.maker.photo.editor.activity.Sticker_Download_From_Server_Activity;
import com.galvabex.collage.maker.photo.editor.text.TextToolFragment;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.galvabex.collage.maker.photo.editor.utils.CollageDataProvider;
import com.judas.reaching.velvet.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.StickerServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The collage screen, started as the picker's Next starts it with three photos, and its pattern download. */
@RunWith(RobolectricTestRunner.class)
public class CollageScreenTest {
    /**
     * Paths of the three photos in the order they were added, which is also the order they are
     * handed to the screen.
     */
    private List<String> photos;
    private Photo_Collage_Grid_Activity screen;
    /**
     * Null unless a test called serve, which is why teardown checks it.
     */
    private HttpServer server;

    @Before
    public void openCollage() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup(); // the start copies the "love" stickers and "lovered" patterns
        // Photo i is a 40 x 30 PNG of photoColor(i), so a cell's top-left pixel tells which photo
        // it shows.
        photos = TestDevice.addPhotos("Trip", 3, 40, 30);
        Intent next = new Intent(RuntimeEnvironment.getApplication(), Photo_Collage_Grid_Activity.class)
                .putStringArrayListExtra("selectedImgList", new ArrayList<>(photos));
        screen = Robolectric.buildActivity(Photo_Collage_Grid_Activity.class, next).setup().get();
        // Lets posted layout and loading work run before the tests look at the cells.
        idle();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
        System.clearProperty("sticker.server.url");
    }

    @Test
    public void showsThePhotosInTheFirstLayoutAndSavesTheCollageForSharing() {
        // The first three-photo layout, with its cells showing photos 0, 1 and 2 in that order.
        assertGrid(CollageDataProvider.getCollages(3).get(0).getLayout(), 0, 1, 2);
        screen.findViewById(R.id.btnSave).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Photo_Share_Activity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the saved file's path through storePathKey, and that file must sit
        // in the album folder.
        File saved = new File(share.getStringExtra(AppUtils.storePathKey));
        assertEquals(AppUtils.albumFolder(screen), saved.getParentFile());
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // The saved image has the sticker view's exact size, so it is a capture of that view.
        assertEquals(screen.stickerView.getWidth(), image.getWidth());
        assertEquals(screen.stickerView.getHeight(), image.getHeight());
        for (int i = 0; i < 3; i++) {
            Rect cell = new Rect(0, 0, screen.photoViews[i].getWidth(), screen.photoViews[i].getHeight());
            // Moves the cell's rectangle into the sticker view's coordinates, so its centre is the
            // matching pixel of the saved image.
            screen.stickerView.offsetDescendantRectToMyCoords(screen.photoViews[i], cell);
            assertEquals(photoColor(i), image.getPixel(cell.centerX(), cell.centerY()));
        }
    }

    @Test
    public void missingPatternSetIsDownloadedUnpackedAndShown() throws Exception {
        // The server serves files from this folder by name; the pattern set at position 3 is
        // expected to fetch mouth.zip and unpack it into patterns/mouth.
        File served = new File(screen.getCacheDir(), "served");
        served.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(served, "mouth.zip")))) {
            for (String name : new String[]{"mouth/mouth_1.png", "mouth/mouth_2.png"}) {
                zip.putNextEntry(new ZipEntry(name));
                Bitmap tile = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                tile.eraseColor(Color.MAGENTA);
                // Each tile is compressed straight into the open zip entry, so no temporary file
                // is needed.
                tile.compress(Bitmap.CompressFormat.PNG, 100, zip);
            }
        }
        serve(served);
        // Position 3's set is not among the patterns copied at start, so its panel offers a
        // download instead of the list.
        openPatternSet(3);
        assertEquals(View.VISIBLE, screen.downloadPatternLayout.getVisibility());
        assertEquals(View.GONE, screen.patternList.getVisibility());
        download();
        assertTrue(new File(screen.getFilesDir(), "patterns/mouth/mouth_1.png").isFile());
        assertTrue(new File(screen.getFilesDir(), "patterns/mouth/mouth_2.png").isFile());
        assertEquals(100, screen.downloadProgressBar.getProgress());
        assertEquals("Patterns downloaded", screen.downloadedText.getText().toString());
        // Done closes the dialog and overlay and swaps the download panel for the now filled
        // pattern list.
        screen.doneButton.performClick();
        assertFalse(screen.downloadDialog.isShowing());
        assertEquals(View.GONE, screen.downloadOverlay.getVisibility());
        assertEquals(View.GONE, screen.downloadPatternLayout.getVisibility());
        assertEquals(2, screen.patternList.getAdapter().getItemCount());
        tap(screen.patternList, 1);
        // The 8 x 8 tile is used at 400 px wide, as the background test also checks, so (200, 200)
        // lies inside it.
        assertEquals(Color.MAGENTA, ((BitmapDrawable) screen.mainFrame.getBackground()).getBitmap().getPixel(200, 200));
    }

    @Test
    public void failedPatternDownloadSaysSoAndLeavesTheSetMissing() throws Exception {
        serve(new File(screen.getCacheDir(), "empty")); // the server answers 404
        // Position 4 is another set not copied at start; the test expects it to be valentine.
        openPatternSet(4);
        download();
        assertEquals("Download failed, please try again", screen.downloadedText.getText().toString());
        assertEquals(View.VISIBLE, screen.downloadPatternLayout.getVisibility());
        assertEquals(View.GONE, screen.patternList.getVisibility());
        // A failed download leaves no folder behind for the set.
        assertFalse(new File(screen.getFilesDir(), "patterns/valentine").exists());
    }

    @Test
    public void layoutTabChangesTheGridAndRatioTabShapesTheCanvas() {
        // Tab 0 is layouts, 1 ratios, 2 backgrounds, 4 text and 5 stickers, as these tests use
        // them.
        tab(0);
        assertEquals(View.VISIBLE, screen.collageList.getVisibility());
        // The click goes to the item's border child rather than to the item view itself.
        item(screen.collageList, 2).findViewById(R.id.border).performClick();
        idle();
        assertGrid(CollageDataProvider.getCollages(3).get(2).getLayout(), 0, 1, 2);
        // Pressing the layout tab a second time hides the control layer, so the same tab closes
        // its panel.
        tab(0);
        assertEquals(View.GONE, screen.controlLayer.getVisibility());
        tab(1);
        assertEquals(View.VISIBLE, screen.ratioList.getVisibility());
        View area = screen.canvasArea;
        // The space inside the canvas area's padding, which the sticker view must fit.
        int width = area.getWidth() - area.getPaddingLeft() - area.getPaddingRight();
        int height = area.getHeight() - area.getPaddingTop() - area.getPaddingBottom();
        // Each triple is list position, ratio width and ratio height: position 6 is 16:9, 5 is
        // 9:16 and 0 is 1:1.
        for (int[] ratio : new int[][]{{6, 16, 9}, {5, 9, 16}, {0, 1, 1}}) {
            tap(screen.ratioList, ratio[0]);
            int w = screen.stickerView.getWidth(), h = screen.stickerView.getHeight();
            // The ratio may be off by up to 0.02 from rounding to whole pixels; 16:9 is about
            // 1.778.
            assertEquals(ratio[1] / (float) ratio[2], w / (float) h, 0.02f);
            // The view fits inside the space and fills it along one side, either the full width or
            // the full height.
            assertTrue(w + "x" + h, w <= width && h <= height && (w == width || h == height));
        }
    }

    @Test
    public void backgroundTakesAColourAGradientOrATiledPattern() throws Exception {
        tab(2);
        // The sets list chooses between colours, gradients and patterns; colours show first, and
        // the steps below use position 1 for gradients and 2 for patterns.
        RecyclerView sets = screen.findViewById(R.id.backgroundList);
        tap(screen.colorBackgroundLayout, 3);
        assertEquals(screen.colors.get(3).intValue(), ((ColorDrawable) screen.mainFrame.getBackground()).getColor());
        tap(sets, 1);
        assertEquals(View.GONE, screen.colorBackgroundLayout.getVisibility());
        tap(screen.gradientBackgroundLayout, 2);
        // The gradient background must equal, pixel for pixel, the asset read from the gradient
        // folder under the listed name.
        Bitmap gradient = BitmapFactory.decodeStream(screen.getAssets().open("gradient/" + screen.gradientNames.get(2)));
        assertTrue(gradient.sameAs(((BitmapDrawable) screen.mainFrame.getBackground()).getBitmap()));
        tap(sets, 2);
        assertEquals(View.GONE, screen.gradientBackgroundLayout.getVisibility());
        assertEquals(View.GONE, screen.downloadPatternLayout.getVisibility());
        // Position 0 of the pattern list uses a set copied at start, so no download panel shows.
        tap(screen.patternList, 0);
        BitmapDrawable pattern = (BitmapDrawable) screen.mainFrame.getBackground();
        // A tiled background repeats in both directions, and its bitmap is 400 px wide.
        assertEquals(Shader.TileMode.REPEAT, pattern.getTileModeX());
        assertEquals(Shader.TileMode.REPEAT, pattern.getTileModeY());
        assertEquals(400, pattern.getBitmap().getWidth());
    }

    @Test
    public void cellToolsReplaceRotateFlipCropAndFilterTheTappedPhotoOnly() throws Exception {
        File marked = new File(screen.getCacheDir(), "marked.png");
        // A 30 x 20 white image with a 6 x 6 red square in its top-left corner, so each turn or
        // mirror moves the red to a known corner.
        Bitmap mark = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        mark.eraseColor(Color.WHITE);
        for (int x = 0; x < 6; x++) for (int y = 0; y < 6; y++) mark.setPixel(x, y, Color.RED);
        try (FileOutputStream out = new FileOutputStream(marked)) {
            mark.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Clicking cell 1 opens the quick tool panel for that cell, and the tools below act on it.
        screen.photoViews[1].performClick();
        assertEquals(View.VISIBLE, screen.quickLayout.getVisibility());
        IntentForResult pick = press(R.id.btnReplace);
        assertEquals(ImageSelectForCollageActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is asked for one image, passed as the string "1".
        assertEquals("1", pick.intent.getStringExtra("noOfImage"));
        // The picker's choice comes back through the static savedPath, not through the result
        // intent, which is null here.
        AppUtils.savedPath = marked.getPath();
        // A cancelled result leaves the cell's path unchanged; only RESULT_OK takes savedPath.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(photos.get(1), screen.selectedImages.get(1));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, null);
        assertEquals(marked.getPath(), screen.selectedImages.get(1));
        // Red at (0, 0) and white at the opposite corner (29, 19), in both the shown and the kept
        // bitmap.
        assertRedAt(0, 0, 30, 20);
        screen.photoViews[1].performClick();
        press(R.id.btnRotate);
        // Turning the 30 x 20 image gives 20 x 30 with the red square at the top right, (19, 0),
        // so the turn is clockwise.
        assertRedAt(19, 0, 20, 30);
        press(R.id.btnFlipH);
        // A horizontal flip moves the red back to the top left.
        assertRedAt(0, 0, 20, 30);
        press(R.id.btnFlipV);
        // A vertical flip moves it to the bottom left, (0, 29).
        assertRedAt(0, 29, 20, 30);
        // Cells 0 and 2 still show their own photos' colours, so the tools touched cell 1 only.
        assertEquals(photoColor(0), shown(0).getPixel(0, 0));
        assertEquals(photoColor(2), shown(2).getPixel(0, 0));

        IntentForResult crop = press(R.id.btnCrop);
        assertEquals(Image_Crop_Activity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(260, crop.requestCode);
        // The crop screen receives the cell's shown bitmap through the static currentBitmap and
        // returns its result through croppedBitmap.
        assertSame(shown(1), AppUtils.currentBitmap);
        Image_Crop_Activity.croppedBitmap = Bitmap.createBitmap(mark, 0, 0, 6, 6);
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The returned bitmap object itself, not a copy, becomes both the kept and the shown
        // bitmap.
        assertSame(Image_Crop_Activity.croppedBitmap, screen.bitmaps.get(1));
        assertSame(Image_Crop_Activity.croppedBitmap, shown(1));

        press(R.id.btnFilter);
        assertEquals(View.VISIBLE, screen.filterList.getVisibility());
        item(screen.filterList, 1).findViewById(R.id.imgFilter).performClick();
        // After filtering, the shown bitmap is a separate object from the kept one, yet the two
        // must hold equal pixels.
        assertNotSame(screen.bitmaps.get(1), shown(1));
        assertTrue(screen.bitmaps.get(1).sameAs(shown(1)));
        assertEquals(photoColor(0), shown(0).getPixel(0, 0));
    }

    @Test
    public void draggingACellOntoAnotherSwapsPhotosAndPathsInCellOrder() {
        View first = screen.photoViews[0], third = screen.photoViews[2];
        // A long click starts the drag, and drag() passes the cell view as local state the same
        // way.
        assertTrue(first.performLongClick());
        // During drag start other cells accept the drag while the dragged cell refuses it, so a
        // cell is never dropped on itself.
        assertTrue(drag(third, DragEvent.ACTION_DRAG_STARTED, first));
        assertFalse(drag(first, DragEvent.ACTION_DRAG_STARTED, first));
        // Dropping photo 0 on cell 2 swaps the two, so the cells show photos 2, 1, 0.
        assertTrue(drag(third, DragEvent.ACTION_DROP, first));
        assertCells(2, 1, 0);
        // Dropping cell 0, now photo 2, on cell 1 gives 1, 2, 0; a drop works here without a
        // preceding long click.
        assertTrue(drag(screen.photoViews[1], DragEvent.ACTION_DROP, screen.photoViews[0]));
        assertCells(1, 2, 0);
        tab(0);
        // Changing the layout keeps the swapped order, so cell i still shows photo order[i].
        item(screen.collageList, 1).findViewById(R.id.border).performClick();
        assertGrid(CollageDataProvider.getCollages(3).get(1).getLayout(), 1, 2, 0);
    }

    @Test
    public void stickerSetsShowTheirPagesOrOfferTheDownload() throws Exception {
        tab(5);
        assertEquals(View.VISIBLE, screen.stickerCategoryList.getVisibility());
        // Category 0 is the love set copied at start; its panel has one page of four stickers.
        item(screen.stickerCategoryList, 0).performClick();
        idle();
        assertEquals(View.VISIBLE, screen.stickerPanel.getVisibility());
        assertEquals(1, screen.stickerPanel.getAdapter().getCount());
        GridView grid = screen.stickerPanel.findViewById(R.id.gridView);
        assertEquals(4, grid.getAdapter().getCount());
        grid.getChildAt(2).findViewById(R.id.imgGridItem).performClick();
        assertEquals(1, screen.stickerView.getStickerCount());
        assertNotNull(((BitmapDrawable) screen.stickerView.getCurrentSticker().getDrawable()).getBitmap());

        File love = new File(screen.getFilesDir(), "stickers/love");
        // Nine more files make 13 stickers, and the checks below expect two pages with one sticker
        // on the second, so a page holds 12.
        for (int i = 5; i <= 13; i++) TestDevice.writePng(new File(love, "love_" + i + ".png"), 8, 8, Color.GREEN);
        item(screen.stickerCategoryList, 0).performClick();
        idle();
        assertEquals(2, screen.stickerPanel.getAdapter().getCount());
        screen.stickerPanel.setCurrentItem(1);
        idle();
        GridView last = null;
        // ViewPager keeps several pages as children in no fixed order, so the second page is found
        // by its first item's id, 12, the 13th sticker.
        for (int i = 0; i < screen.stickerPanel.getChildCount(); i++) {
            GridView page = screen.stickerPanel.getChildAt(i).findViewById(R.id.gridView);
            if (page.getAdapter() != null && page.getAdapter().getItemId(0) == 12) last = page;
        }
        assertEquals(1, last.getAdapter().getCount());

        // Category 1's set, funnyface, is not on disk, so the download panel replaces the sticker
        // pages.
        item(screen.stickerCategoryList, 1).performClick();
        assertEquals(View.GONE, screen.stickerPanel.getVisibility());
        assertEquals(View.VISIBLE, screen.downloadStickerPanel.getVisibility());
        screen.downloadStickerPanel.performClick();
        IntentForResult download = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Sticker_Download_From_Server_Activity.class.getName(), download.intent.getComponent().getClassName());
        assertEquals("funnyface", download.intent.getStringExtra("stickerdirectoryname"));
        assertEquals(259, download.requestCode);
        File pack = new File(screen.getFilesDir(), "stickers/funnyface");
        // Writing one file into stickers/funnyface before the OK result lets the screen find the
        // set on return.
        pack.mkdirs();
        TestDevice.writePng(new File(pack, "funnyface_1.png"), 8, 8, Color.BLUE);
        shadowOf(screen).receiveResult(download.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, screen.stickerPanel.getVisibility());
        assertEquals(View.GONE, screen.downloadStickerPanel.getVisibility());
    }

    @Test
    public void textTabAddsTheTypedTextAsASticker() {
        tab(4);
        assertEquals(View.VISIBLE, screen.statusTextLayout.getVisibility());
        // Spaces alone trim to empty text and add no sticker.
        screen.textInput.setText("   ");
        screen.findViewById(R.id.btnAddText).performClick();
        assertEquals(0, screen.stickerView.getStickerCount());
        tab(4);
        // Surrounding spaces are trimmed, leaving "Hello".
        screen.textInput.setText(" Hello ");
        screen.findViewById(R.id.btnAddText).performClick();
        assertEquals("Hello", Photo_Collage_Grid_Activity.textSticker.getText());
        assertSame(Photo_Collage_Grid_Activity.textSticker, screen.stickerView.getCurrentSticker());
        assertEquals(View.GONE, screen.statusTextLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.textEditLayout.getVisibility());
        // The shadow page's swatches give the text its shadow colour.
        ((ViewPager) screen.findViewById(R.id.textPager)).setCurrentItem(2);
        idle();
        // Swatch 5 sets the static shadowColor to palette entry 5.
        item(screen.findViewById(R.id.recyclerViewTxtShadow), 5).findViewById(R.id.colorLayout).performClick();
        assertEquals(CollageDataProvider.getColorPalette().get(5).intValue(), TextToolFragment.shadowColor);
        screen.findViewById(R.id.btnTextDone).performClick();
        assertEquals(View.GONE, screen.textEditLayout.getVisibility());
        // A tap on the text sticker, added at the centre, opens its text panel again.
        TestDevice.tapCentre(screen.stickerView);
        assertEquals(View.VISIBLE, screen.textEditLayout.getVisibility());
    }

    @Test
    public void leavingAsksToSaveDiscardOrStay() {
        // Neutral keeps the screen open and starts nothing; positive saves and starts sharing;
        // negative finishes without saving.
        backAndPress(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The screen stays open after saving, so the next back press still shows the dialog.
        backAndPress(DialogInterface.BUTTON_POSITIVE);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertTrue(new File(share.getStringExtra(AppUtils.storePathKey)).isFile());
        backAndPress(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(screen.isFinishing());
    }

    private void backAndPress(int button) {
        screen.onBackPressed();
        // Each back press shows a new dialog, which is the latest one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        idle();
        // Every button closes the dialog.
        assertFalse(dialog.isShowing());
    }

    private void serve(File folder) throws Exception {
        // Port 0 lets the system choose a free port, read back for the URL.
        server = StickerServer.start(folder, 0);
        System.setProperty("sticker.server.url", "http://localhost:" + server.getAddress().getPort() + "/");
    }

    private void openPatternSet(int position) {
        tab(2);
        tap(screen.findViewById(R.id.backgroundList), position);
    }

    private void download() throws InterruptedException {
        screen.downloadPatternLayout.performClick();
        assertEquals(View.VISIBLE, screen.downloadOverlay.getVisibility());
        // Polls isDownloading for up to 20 settle rounds, about 20 seconds, then asserts it has
        // stopped.
        for (int i = 0; i < 20 && screen.downloadTask.isDownloading; i++) TestDevice.settle();
        assertFalse(screen.downloadTask.isDownloading);
        assertEquals(View.VISIBLE, screen.doneLayout.getVisibility());
    }

    private IntentForResult press(int button) {
        screen.findViewById(button).performClick();
        idle();
        // Returns null if the button started no activity for result.
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    private boolean drag(View view, int action, View dragged) {
        // The dragged view travels as local state, from which the receiving cell learns the
        // source.
        return view.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setLocalState(dragged).build());
    }

    private static int photoColor(int i) {
        // For the three photos here this gives rgb(0, 120, 200), rgb(40, 120, 200) and rgb(80,
        // 120, 200).
        return Color.rgb(40 * i, 120, 200);
    }

    private Bitmap shown(int cell) {
        // A ClassCastException here means the cell is not showing a BitmapDrawable.
        return ((BitmapDrawable) screen.photoViews[cell].getDrawable()).getBitmap();
    }

    private void assertRedAt(int x, int y, int width, int height) {
        // Checks both the shown bitmap and the one the screen keeps for cell 1, so every tool must
        // change both.
        for (Bitmap bitmap : new Bitmap[]{shown(1), screen.bitmaps.get(1)}) {
            assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
            assertEquals(Color.RED, bitmap.getPixel(x, y));
            // The point mirrored through the centre must be white, e.g. red at (19, 0) in 20 x 30
            // means white at (0, 29).
            assertEquals(Color.WHITE, bitmap.getPixel(width - 1 - x, height - 1 - y));
        }
    }

    /** Cell i shows and keeps photo order[i], and carries its path. */
    private void assertCells(int... order) {
        for (int i = 0; i < order.length; i++) {
            assertEquals(photoColor(order[i]), shown(i).getPixel(0, 0));
            assertEquals(photoColor(order[i]), screen.bitmaps.get(i).getPixel(0, 0));
            assertEquals(photos.get(order[i]), screen.selectedImages.get(i));
        }
    }

    /** The frame holds the grid layout's cells, where that layout puts them, showing photos in order. */
    private void assertGrid(int layout, int... order) {
        idle();
        // A fresh FrameLayout, with the layout inflated and padded and sized like mainFrame, shows
        // where each cell should sit.
        FrameLayout expected = new FrameLayout(screen);
        screen.getLayoutInflater().inflate(layout, expected, true);
        expected.setPadding(screen.mainFrame.getPaddingLeft(), screen.mainFrame.getPaddingTop(),
                screen.mainFrame.getPaddingRight(), screen.mainFrame.getPaddingBottom());
        expected.measure(View.MeasureSpec.makeMeasureSpec(screen.mainFrame.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.mainFrame.getHeight(), View.MeasureSpec.EXACTLY));
        expected.layout(0, 0, screen.mainFrame.getWidth(), screen.mainFrame.getHeight());
        for (int i = 0; i < order.length; i++) {
            // Cells are found in the copy by their tags "0", "1" and so on, matching the
            // photoViews order.
            assertEquals(bounds(expected, expected.findViewWithTag(String.valueOf(i))), bounds(screen.mainFrame, screen.photoViews[i]));
        }
        assertCells(order);
    }

    private static Rect bounds(ViewGroup frame, View cell) {
        Rect rect = new Rect(0, 0, cell.getWidth(), cell.getHeight());
        // Bounds are taken relative to each frame, so the off-screen copy and the real frame can
        // be compared.
        frame.offsetDescendantRectToMyCoords(cell, rect);
        return rect;
    }

    private void tab(int position) {
        // Clicking the tab's view runs the tab's own click handling, as a finger would.
        screen.tabLayout.getTabAt(position).view.performClick();
        idle();
    }

    private View item(RecyclerView list, int position) {
        // Scrolling first makes the holder exist, since findViewHolderForAdapterPosition returns
        // null for items not laid out.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger's tap on the list item, through the list's touch handling. */
    private void tap(RecyclerView list, int position) {
        View item = item(list, position);
        // Coordinates are relative to the list, as its dispatchTouchEvent expects.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // no double tap with the next
    }

    private static void idle() {
        // Runs the main looper's due tasks and moves its clock 100 ms forward, so short delayed
        // posts run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
