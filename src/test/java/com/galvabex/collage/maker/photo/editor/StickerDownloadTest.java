/*
 * Runs the sticker download activity against a local HTTP server that serves files from a
 * temporary folder, with the sticker.server.url system property set to the server's address. Each
 * test builds a zip pack in that folder, opens the screen for the "girl" directory, presses
 * download and polls until the activity finishes or reports failure. It then checks the result
 * intent and the unpacked files. The server is started and the property set before any activity is
 * built, and teardown clears the property and stops the server.
 */
package com.galvabex.collage.maker.photo.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galvabex.collage.maker.photo.editor.activity.Sticker_Download_From_Server_Activity;
import com.galvabex.collage.maker.photo.editor.utils.CollageDataProvider;
import com.judas.reaching.velvet.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.StickerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sticker download screen against the server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class StickerDownloadTest {
    /**
     * TemporaryFolder gives each test a fresh folder and deletes it afterwards, so a pack served
     * in one test is never seen by another.
     */
    @Rule public TemporaryFolder temp = new TemporaryFolder();
    File served;
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        served = temp.getRoot();
        // Port 0 lets the system choose a free port; the real one is read back from the server's
        // address on the next line.
        server = StickerServer.start(served, 0);
        System.setProperty("sticker.server.url", "http://localhost:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        // System properties are process-wide, so the address is cleared here to keep later tests
        // from reading this server's address after it stops.
        System.clearProperty("sticker.server.url");
        server.stop(0);
    }

    /** Puts girl.zip on the server: two sticker PNGs in a folder. */
    void serveGirlPack() throws Exception {
        // One 16 x 16 magenta PNG is written, and its bytes are copied into both zip entries, so
        // the pack holds two identical files under girl/.
        File png = new File(served, "sticker.png");
        TestDevice.writePng(png, 16, 16, Color.MAGENTA);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(served, "girl.zip")))) {
            for (String name : new String[]{"girl/girl_1.png", "girl/girl_2.png"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(Files.readAllBytes(png.toPath()));
                zip.closeEntry();
            }
        }
    }

    Activity open() {
        // The test below expects the toolbar to read "Girl" for this extra.
        Intent intent = new Intent().putExtra("stickerdirectoryname", "girl");
        return Robolectric.buildActivity(Sticker_Download_From_Server_Activity.class, intent).setup().visible().get();
    }

    /**
     * Runs up to 20 rounds of settle, each about a second, and returns as soon as done holds; it
     * never fails by itself, so callers assert the outcome afterwards.
     */
    static void waitUntil(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            TestDevice.settle();
        }
    }

    @Test
    public void downloadsAndUnpacksThePackWhereTheStickerPanelsLook() throws Exception {
        serveGirlPack();
        Activity screen = open();
        assertEquals("Girl", ((TextView) screen.findViewById(R.id.txtToolbarTitle)).getText().toString());
        screen.findViewById(R.id.btnDownload).performClick();
        // The download runs off the main thread, and its result only lands once settle lets the
        // main looper run what was posted.
        waitUntil(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("girl", shadowOf(screen).getResultIntent().getStringExtra("stickerdirectoryname"));
        // Reads the files back through the same lookup the sticker panels use; sorting puts girl_1
        // before girl_2, whatever order the folder listing gives.
        ArrayList<String> files = CollageDataProvider.findStickerFiles("girl", screen);
        Collections.sort(files);
        // The zip's girl/ entries end up directly in filesDir/stickers/girl.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stickers/girl");
        assertEquals(2, files.size());
        assertEquals(new File(folder, "girl_1.png").getPath(), files.get(0));
        assertTrue(new File(folder, "girl_2.png").length() > 0);
    }

    @Test
    public void failedDownloadOffersRetryThatSucceeds() throws Exception {
        // No pack has been served yet, so the server has no girl.zip to return and the first
        // download fails.
        Activity screen = open();
        screen.findViewById(R.id.btnDownload).performClick();
        // The progress dialog is the latest one shown; its views are looked up once and used again
        // after the retry.
        Dialog progress = ShadowDialog.getLatestDialog();
        TextView status = progress.findViewById(R.id.txtDownloadStatus);
        // A failed download leaves the activity open, so the wait is on the status text rather
        // than on finishing.
        waitUntil(() -> status.getText().toString().equals("Download failed"));

        assertEquals("Download failed", status.getText().toString());
        assertEquals(View.VISIBLE, progress.findViewById(R.id.llDownloadFailed).getVisibility());
        assertEquals(View.GONE, progress.findViewById(R.id.llDownloadRunning).getVisibility());
        assertFalse(screen.isFinishing());
        assertTrue(CollageDataProvider.findStickerFiles("girl", screen).isEmpty());

        // The pack appears on the server only now, so the retry's success shows that it makes a
        // fresh request.
        serveGirlPack();
        progress.findViewById(R.id.btnDownloadRetry).performClick();
        waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(2, CollageDataProvider.findStickerFiles("girl", screen).size());
    }
}
