/*
 * Robolectric tests of ImageSelectForCollageActivity and ImageSelectionForEditorActivity over
 * photos from TestDevice: before each test three go into a Camera album and one into a beach
 * album. openAlbum starts a picker with a noOfImage limit, waits on TestDevice.settle, lays the
 * window out and clicks the row of the named album. layout, tapImage and text are shared helpers,
 * and CropTest uses layout too. The tests cover the album list, picking, the pick limit, removing
 * and clearing picks, the single-pick result, and the editor picker's hand-off and back behaviour.
 */
package com.galvabex.collage.maker.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvabex.collage.maker.photo.editor.activity.collage_photo.ImageSelectForCollageActivity;
import com.galvabex.collage.maker.photo.editor.activity.collage_photo.Photo_Collage_Grid_Activity;
import com.galvabex.collage.maker.photo.editor.activity.editor_photo.ImageSelectionForEditorActivity;
import com.galvabex.collage.maker.photo.editor.activity.editor_photo.Photo_Editor_Activity;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.judas.reaching.velvet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The collage picker and the editor picker: albums from MediaStore, an album's images, the picks. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    List<String> camera, beach;

    @Before
    public void photos() throws Exception {
        // TestDevice.photos is static; clearing it keeps an earlier test's photos out of the
        // albums.
        TestDevice.photos.clear();
        // Keeps the paths the call returns, so the tests can name the photos they expect.
        camera = TestDevice.addPhotos("Camera", 3, 40, 30);
        beach = TestDevice.addPhotos("beach", 1, 40, 30);
    }

    /** Starts the picker with the noOfImage extra, lets the albums load and opens the album named name. */
    static Activity openAlbum(Class<? extends Activity> picker, String noOfImage, String name) throws Exception {
        Activity activity = Robolectric.buildActivity(picker, new Intent().putExtra("noOfImage", noOfImage))
                .setup().visible().get();
        // Lets the album load finish before the list is read.
        TestDevice.settle();
        AdapterView<?> albums = activity.findViewById(R.id.listViewAlbumName);
        // Laid out so the album list has child rows; getChildAt sees only rows that exist.
        layout(activity);
        for (int i = 0; i < albums.getChildCount(); i++) {
            View row = albums.getChildAt(i);
            if (((TextView) row.findViewById(R.id.album_name)).getText().toString().equals(name)) {
                // The row index serves as both position and id.
                albums.performItemClick(row, i, i);
                layout(activity);
                return activity;
            }
        }
        throw new AssertionError("no album " + name);
    }

    static void layout(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // An exact 720x1280 size makes lists and grids lay out their rows; idling then runs work
        // posted during layout.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapImage(Activity activity, int position) {
        AdapterView<?> grid = activity.findViewById(R.id.gridViewImages);
        // position is a child index, so it must be a laid-out cell; the click goes to the cell's
        // imageView, not the grid item.
        grid.getChildAt(position).findViewById(R.id.imageView).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void collagePickerListsAlbumsAndSendsThePicksToTheCollage() throws Exception {
        Activity picker = openAlbum(ImageSelectForCollageActivity.class, "9", "Camera");
        AdapterView<?> albums = picker.findViewById(R.id.listViewAlbumName);
        // Two albums, beach listed before Camera, with Camera's count shown in brackets.
        assertEquals(2, albums.getCount());
        assertEquals("beach", ((TextView) albums.getChildAt(0).findViewById(R.id.album_name)).getText().toString());
        assertEquals("(3)", ((TextView) albums.getChildAt(1).findViewById(R.id.album_total)).getText().toString());
        assertEquals("Camera", text(picker, R.id.txtToolbarTitle));

        AdapterView<?> grid = picker.findViewById(R.id.gridViewImages);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(3, grid.getCount());
        // Picks the first and third photos in grid order.
        tapImage(picker, 0);
        tapImage(picker, 2);
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.selectedLayout).getVisibility());
        assertEquals("2", text(picker, R.id.txtSelectedImgCount));

        picker.findViewById(R.id.txtNext).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(Photo_Collage_Grid_Activity.class.getName(), next.getComponent().getClassName());
        // Newest first: the album lists its photos from the last added.
        assertEquals(Arrays.asList(camera.get(2), camera.get(0)), next.getStringArrayListExtra("selectedImgList"));
        // The picker closes once it has started the collage.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void selectionLimitRemoveAndClearAll() throws Exception {
        Activity picker = openAlbum(ImageSelectForCollageActivity.class, "2", "Camera");
        tapImage(picker, 0);
        tapImage(picker, 1);
        // Reset so the count below holds only the toast for the refused third pick.
        ShadowToast.reset();
        tapImage(picker, 2);
        assertEquals("2", text(picker, R.id.txtSelectedImgCount));
        // The refused photo gets no selected overlay.
        assertEquals(View.GONE, ((AdapterView<?>) picker.findViewById(R.id.gridViewImages)).getChildAt(2)
                .findViewById(R.id.selectedLayout).getVisibility());
        assertEquals(1, ShadowToast.shownToastCount());

        RecyclerView strip = picker.findViewById(R.id.rvSelectedImage);
        // Laid out so the picked-images strip has item views to click.
        layout(picker);
        // Removes the first pick through its delete button.
        strip.getChildAt(0).findViewById(R.id.delete_img).performClick();
        layout(picker);
        assertEquals("1", text(picker, R.id.txtSelectedImgCount));
        assertEquals(1, strip.getAdapter().getItemCount());
        // One removed, so a pick is allowed again up to the limit.
        tapImage(picker, 2);
        assertEquals("2", text(picker, R.id.txtSelectedImgCount));

        picker.findViewById(R.id.txtClearAllImage).performClick();
        assertEquals("0", text(picker, R.id.txtSelectedImgCount));
        assertEquals(0, strip.getAdapter().getItemCount());
        // Nothing picked: Next stays on the picker.
        picker.findViewById(R.id.txtNext).performClick();
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void singlePickReturnsThePathToTheCaller() throws Exception {
        // Cleared since savedPath is static, so the check below proves this pick set it.
        AppUtils.savedPath = null;
        // With a limit of 1 the collage picker hands the path back to its caller instead of
        // opening the collage.
        Activity picker = openAlbum(ImageSelectForCollageActivity.class, "1", "beach");
        tapImage(picker, 0);
        picker.findViewById(R.id.txtNext).performClick();
        assertEquals(beach.get(0), AppUtils.savedPath);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        // No activity started, unlike the multi-pick case.
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void editorPickerOpensTheEditorWithTheTappedPhoto() throws Exception {
        Activity picker = openAlbum(ImageSelectionForEditorActivity.class, "1", "Camera");
        assertEquals(2, ((AdapterView<?>) picker.findViewById(R.id.listViewAlbumName)).getCount());
        AdapterView<?> grid = picker.findViewById(R.id.gridViewImages);
        assertEquals(3, grid.getCount());
        // A single tap opens the editor; no Next is needed.
        tapImage(picker, 1);
        assertEquals(camera.get(1), AppUtils.selectedImagePath);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(Photo_Editor_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(picker.isFinishing());

        // Back from an album's images returns to the album list.
        picker = openAlbum(ImageSelectionForEditorActivity.class, "1", "beach");
        picker.onBackPressed();
        assertEquals(View.GONE, picker.findViewById(R.id.gridViewImages).getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.llListView).getVisibility());
        assertFalse(picker.isFinishing());
    }
}
