/*
 * Plays the device's photo store in tests. addPhotos writes solid-colour PNGs into the app's cache
 * folder, records each as a bucket and path row in the static photos list, and registers the Media
 * provider under the MediaStore authority so content resolver queries read that list. Rows leave
 * the list only through the provider's delete. Other helpers write single-colour PNGs, tap a
 * view's centre, and run the main looper while background work finishes.
 */
package com.galvabex.collage.maker.photo.editor;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The device's part in the tests: photos on disk and in a MediaStore provider. */
public final class TestDevice {
    /** MediaStore rows: bucket name and file path of each photo. */
    public static final List<String[]> photos = new ArrayList<>();

    /**
     * Serves the static photos list as MediaStore rows; it keeps no state of its own, and insert
     * and update change nothing.
     */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection, in its order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] photo : photos) {
                // Only the first selection arg is used, and a row matches when it equals the
                // bucket name or the file path; the selection text is ignored, and with null args
                // every photo is returned.
                if (args != null && !args[0].equals(photo[0]) && !args[0].equals(photo[1])) continue;
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String column = projection[i];
                    // Any column not named here, such as the row id, gets the photo's index in the
                    // list as a long, e.g. 1 for the second photo added; the bucket id is the
                    // bucket name's hashCode, so photos in one bucket share an id.
                    row[i] = column.equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? photo[0]
                            : column.equals(MediaStore.Images.Media.DATA) ? photo[1]
                            : column.equals(MediaStore.Images.Media.DISPLAY_NAME) ? new File(photo[1]).getName()
                            : column.equals(MediaStore.Images.Media.BUCKET_ID) ? (Object) (long) photo[0].hashCode()
                            : (Object) (long) photos.indexOf(photo);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int before = photos.size();
            // Removes each row whose path equals the first arg and returns how many went; with
            // null args nothing is removed and 0 is returned.
            photos.removeIf(photo -> args != null && args[0].equals(photo[1]));
            return before - photos.size();
        }

        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    /** Puts count photos of w x h into bucket, on disk and in the MediaStore provider. */
    public static List<String> addPhotos(String bucket, int count, int w, int h) throws IOException {
        // The provider is registered again on every call, which is harmless because its rows live
        // in the static list.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Robolectric.setupContentProvider(Media.class));
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), bucket);
        // If the folder exists already, files with the same bucket and index are overwritten.
        dir.mkdirs();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(dir, bucket + "_" + i + ".png");
            // Photo i gets rgb(40 * i mod 256, 120, 200), e.g. i = 2 gives rgb(80, 120, 200);
            // CollageScreenTest's photoColor leaves out the modulo and agrees while i is at most
            // 6.
            writePng(file, w, h, Color.rgb(40 * i % 256, 120, 200));
            photos.add(new String[]{bucket, file.getAbsolutePath()});
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    public static void writePng(File file, int w, int h, int color) throws IOException {
        // The bitmap is filled with one colour and saved losslessly; the parent folder must
        // already exist.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A finger's tap at the centre of the view, where a new sticker is placed. */
    public static void tapCentre(View view) {
        long now = SystemClock.uptimeMillis();
        // Both events share the down time, and the up follows 20 ms later, a short press that
        // stays below a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }

    /** Lets background work finish and runs what it posted to the main thread. */
    public static void settle() throws InterruptedException {
        // Forty rounds of a 25 ms sleep followed by a main looper run, about a second in all; the
        // sleeps give worker threads time to post, and idle runs what they posted.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
