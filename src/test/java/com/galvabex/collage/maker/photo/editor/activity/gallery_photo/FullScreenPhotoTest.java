/*
 * Opens Full_Screen_Photo_Activity with a list of image paths and checks paging, sharing, the
 * details dialog and delete against real files and TestDevice's MediaStore rows. open passes the
 * list in the intent under AppUtils.imgListKey and waits with TestDevice.settle. The first page
 * shown comes from the static My_Album_Activity.startPosition, so that field is set before open.
 */
package com.galvabex.collage.maker.photo.editor.activity.gallery_photo;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galvabex.collage.maker.photo.editor.MainActivity;
import com.galvabex.collage.maker.photo.editor.TestDevice;
import com.galvabex.collage.maker.photo.editor.activity.PhotoShareTest;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.judas.reaching.velvet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen viewer over the album's list, opened at My_Album_Activity.startPosition. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenPhotoTest {
    final Application app = RuntimeEnvironment.getApplication();

    Full_Screen_Photo_Activity open(ArrayList<String> paths) throws InterruptedException {
        Full_Screen_Photo_Activity screen = Robolectric.buildActivity(Full_Screen_Photo_Activity.class,
                new Intent(app, Full_Screen_Photo_Activity.class).putStringArrayListExtra(AppUtils.imgListKey, paths)).setup().get();
        TestDevice.settle();
        return screen;
    }

    @Test
    public void pagesFromTheTappedImageAndSharesShowsDetailsAndDeletesTheShownOne() throws Exception {
        PhotoShareTest.clearFileProviderCache();
        // Registers TestDevice.Media under the MediaStore authority, so deletes made through
        // MediaStore show up in TestDevice.photos.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Robolectric.setupContentProvider(TestDevice.Media.class));
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File file = new File(AppUtils.albumFolder(app), "Photo_" + i + ".jpg");
            // Each file gets a different green (0, 80, 160), and each is listed in
            // TestDevice.photos under Pictures.
            TestDevice.writePng(file, 30, 20, Color.rgb(0, 80 * i, 0));
            paths.add(file.getPath());
            TestDevice.photos.add(new String[]{"Pictures", file.getPath()});
        }
        File shown = new File(paths.get(1));
        My_Album_Activity.startPosition = 1;
        Full_Screen_Photo_Activity screen = open(paths);
        // The pager opens on the tapped image at index 1.
        assertEquals(1, screen.galleryView.getCurrentItem());

        screen.findViewById(R.id.llshare).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share intent streams the shown file, the one at index 1.
        PhotoShareTest.assertServes(shown, send.getParcelableExtra(Intent.EXTRA_STREAM));

        screen.findViewById(R.id.llDetails).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals(shown.getName(), ((TextView) details.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(AppUtils.formatFileSize(shown.length()), ((TextView) details.findViewById(R.id.txtSize)).getText().toString());
        assertEquals(shown.getPath(), ((TextView) details.findViewById(R.id.txtPath)).getText().toString());

        // Delete asks first. Confirming removes only the shown file from disk and from the
        // MediaStore rows, then starts My_Album_Activity and finishes.
        screen.findViewById(R.id.lldelt).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        TestDevice.settle();
        assertFalse(shown.exists());
        assertTrue(new File(paths.get(0)).exists() && new File(paths.get(2)).exists());
        assertFalse(TestDevice.photos.stream().anyMatch(photo -> photo[1].equals(shown.getPath())));
        assertEquals(My_Album_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyListGoesBackHome() throws Exception {
        // With no paths, the screen finishes at once and starts MainActivity.
        Full_Screen_Photo_Activity screen = open(new ArrayList<>());
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
