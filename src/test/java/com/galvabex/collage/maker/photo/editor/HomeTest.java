/*
 * Robolectric tests of MainActivity's other exits. The first checks that four sticker files are
 * found for the love category, that the editor button starts the editor picker with noOfImage "1",
 * and that My Album opens its screen. The second checks the more-apps lists on the screen and in
 * the exit dialog, that the negative button only closes the dialog, and that the positive one
 * finishes the activity.
 */
package com.galvabex.collage.maker.photo.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galvabex.collage.maker.photo.editor.activity.editor_photo.ImageSelectionForEditorActivity;
import com.galvabex.collage.maker.photo.editor.activity.gallery_photo.My_Album_Activity;
import com.galvabex.collage.maker.photo.editor.utils.CollageDataProvider;
import com.judas.reaching.velvet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.adapters.AppRecyclerAdapter;
import app.res.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's other ways out (StartScreenTest covers the collage button). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void opensTheEditorPickerAndMyAlbumAndHasTheDefaultStickers() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(4, CollageDataProvider.findStickerFiles("love", home).size());

        home.findViewById(R.id.btnEditor).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so the later call sees
        // only the My Album start.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageSelectionForEditorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("noOfImage"));

        home.findViewById(R.id.btnMyAlbum).performClick();
        assertEquals(My_Album_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeavingAndShowsMoreApps() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((RecyclerView) home.findViewById(R.id.moreAppList)).getAdapter() instanceof AppRecyclerAdapter);
        home.onBackPressed();
        // The exit dialog is the latest one shown after back.
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        GridView moreApps = exit.findViewById(ViewIds.moreAppGrid);
        assertNotNull(moreApps.getAdapter());

        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idled so the dismissal posted by the button click has run before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        // Back again opens a new dialog, so its positive button is looked up on the latest dialog.
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
