/*
 * Checks My_Album_Activity against three images written into the album folder and listed in
 * TestDevice's MediaStore rows. It covers their order, opening full screen, the per-item sheet,
 * and multi-select share and delete. saveCreations runs before each test and keeps the paths in
 * saved, newest first. open builds the activity and waits with TestDevice.settle. The tests then
 * drive albumGrid and compare album.imageList with saved.
 */
package com.galvabex.collage.maker.photo.editor.activity.gallery_photo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galvabex.collage.maker.photo.editor.TestDevice;
import com.galvabex.collage.maker.photo.editor.activity.PhotoShareTest;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.judas.reaching.velvet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** My Album: the saved creations in AppUtils.albumFolder, newest first. */
@RunWith(RobolectricTestRunner.class)
public class MyAlbumTest {
    /**
     * The paths in the newest-first order the album is expected to list.
     */
    List<String> saved = new ArrayList<>();
    ActivityController<My_Album_Activity> controller;
    My_Album_Activity album;

    /** Three creations, oldest first, on disk and in the device's MediaStore. */
    @Before
    public void saveCreations() throws Exception {
        PhotoShareTest.clearFileProviderCache();
        // Routes MediaStore calls to TestDevice.Media, so deletes are visible in
        // TestDevice.photos.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Robolectric.setupContentProvider(TestDevice.Media.class));
        for (int i = 0; i < 3; i++) {
            File file = new File(AppUtils.albumFolder(RuntimeEnvironment.getApplication()), "Photo_" + i + ".jpg");
            TestDevice.writePng(file, 30, 30, Color.rgb(80 * i, 0, 0));
            // Modified times of 1,000,000, 2,000,000 and 3,000,000 ms make Photo_2 the newest.
            // Inserting each path at index 0 gives saved = [Photo_2, Photo_1, Photo_0].
            file.setLastModified(1_000_000L * (i + 1));
            saved.add(0, file.getPath());
            TestDevice.photos.add(new String[]{"Pictures", file.getPath()});
        }
        open();
    }

    void open() throws InterruptedException {
        controller = Robolectric.buildActivity(My_Album_Activity.class).setup();
        album = controller.get();
        TestDevice.settle();
    }

    /**
     * True while any of TestDevice's MediaStore rows still holds the path.
     */
    static boolean inMediaStore(String path) {
        return TestDevice.photos.stream().anyMatch(photo -> photo[1].equals(path));
    }

    @Test
    public void listsTheCreationsNewestFirstAndATapOpensThemFullScreen() {
        assertEquals(saved, album.imageList);
        assertEquals(3, album.albumGrid.getChildCount());
        // Clicks grid position 1. The whole list goes in the intent, while the start position goes
        // in the static startPosition.
        album.albumGrid.performItemClick(album.albumGrid.getChildAt(1), 1, 1);
        Intent full = shadowOf(album).getNextStartedActivity();
        assertEquals(Full_Screen_Photo_Activity.class.getName(), full.getComponent().getClassName());
        assertEquals(saved, full.getStringArrayListExtra(AppUtils.imgListKey));
        assertEquals(1, My_Album_Activity.startPosition);
    }

    @Test
    public void itemSheetShowsDetailsAndDeletesThatItem() throws Exception {
        // The more button on item 1 opens a sheet. Its Details entry opens the dialog for
        // saved.get(1), which is Photo_1.
        album.albumGrid.getChildAt(1).findViewById(R.id.imgMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sheetDetails).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        File second = new File(saved.get(1));
        assertEquals(second.getName(), ((TextView) details.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(AppUtils.formatFileSize(second.length()), ((TextView) details.findViewById(R.id.txtSize)).getText().toString());
        assertEquals(second.getPath(), ((TextView) details.findViewById(R.id.txtPath)).getText().toString());
        // Wide enough that the name fits on one line and Close shows inside the window.
        shadowOf(Looper.getMainLooper()).idle();
        // Line count and view sizes exist only after layout, which the idle above runs.
        assertEquals(1, ((TextView) details.findViewById(R.id.txtTitle)).getLineCount());
        View close = details.findViewById(R.id.txtDialogClose);
        assertTrue(close.getHeight() > 0 && close.getBottom() <= ((View) close.getParent()).getHeight());
        close.performClick();
        assertFalse(details.isShowing());

        // Delete from the sheet asks first. Confirming removes the file and its MediaStore row,
        // then this album finishes and starts a new one.
        album.albumGrid.getChildAt(1).findViewById(R.id.imgMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sheetDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        TestDevice.settle();
        assertFalse(second.exists());
        assertFalse(inMediaStore(second.getPath()));
        assertTrue(album.isFinishing());
        assertEquals(My_Album_Activity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        // A fresh album lists the two remaining files, still newest first.
        open();
        assertEquals(Arrays.asList(saved.get(0), saved.get(2)), album.imageList);
    }

    /**
     * Checking items starts the action mode, whose title counts them. Two checked items give "2
     * Selected".
     */
    void select(int... positions) {
        for (int position : positions) {
            album.albumGrid.setItemChecked(position, true);
        }
        assertEquals(positions.length + " Selected", album.actionMode.getTitle().toString());
    }

    @Test
    public void multiSelectSharesAndDeletesTheCheckedItems() throws Exception {
        select(0, 2);
        // The started intent carries an ACTION_SEND_MULTIPLE intent under EXTRA_INTENT. Its second
        // URI serves the item at position 2.
        album.actionMode.getMenu().performIdentifierAction(R.id.menu_share, 0);
        TestDevice.settle();
        Intent send = shadowOf(album).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        PhotoShareTest.assertServes(new File(saved.get(2)), uris.get(1));
        // Sharing ends the action mode.
        assertNull(album.actionMode);

        select(0, 2);
        // Deleting the checked items removes both files and their MediaStore rows.
        album.actionMode.getMenu().performIdentifierAction(R.id.menu_delete, 0);
        TestDevice.settle();
        for (int i : new int[]{0, 2}) {
            assertFalse(new File(saved.get(i)).exists());
            assertFalse(inMediaStore(saved.get(i)));
        }
        // Read from the same controller: the list now holds only Photo_1, and the adapter has one
        // item.
        album = controller.get();
        assertEquals(Arrays.asList(saved.get(1)), album.imageList);
        assertEquals(1, album.albumGrid.getAdapter().getCount());
    }
}
