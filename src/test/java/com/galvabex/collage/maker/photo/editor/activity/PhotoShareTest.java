/*
 * Opens the share activity on a PNG written into the app's album folder and checks the preview,
 * the hidden ad containers, the share chooser and the home button. FileProvider caches its path
 * roots statically, so the cache is emptied first and the share URI is built from this test's
 * folders. The two public static helpers, a cache reset and a check that a content URI reaches a
 * file, can be called from other tests too.
 */
package com.galvabex.collage.maker.photo.editor.activity;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.galvabex.collage.maker.photo.editor.MainActivity;
import com.galvabex.collage.maker.photo.editor.TestDevice;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.judas.reaching.velvet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The share screen: the saved image, its share through the FileProvider, home. */
@RunWith(RobolectricTestRunner.class)
public class PhotoShareTest {
    /**
     * The share URI's authority must equal this value for assertServes to pass.
     */
    public static final String AUTHORITY = "com.galvabex.collage.maker.photo.editor.provider";

    /** FileProvider keeps its roots in a static map; each test's app has another external-files folder. */
    public static void clearFileProviderCache() throws Exception {
        // getDeclaredField throws NoSuchFieldException if FileProvider has no field by this name,
        // so the test fails early instead of sharing through stale roots.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The content URI's bytes are the file's. */
    public static void assertServes(File file, Uri uri) throws Exception {
        assertEquals(AUTHORITY, uri.getAuthority());
        // openInputStream goes through the provider registered for the URI's authority, so this
        // fails if the URI doesn't resolve to a readable file.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            assertEquals(file.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void showsTheSavedImageSharesItAsContentAndGoesHome() throws Exception {
        clearFileProviderCache();
        Application app = RuntimeEnvironment.getApplication();
        File saved = new File(AppUtils.albumFolder(app), "Photo_1.jpg");
        TestDevice.writePng(saved, 40, 30, Color.GREEN);
        Photo_Share_Activity share = Robolectric.buildActivity(Photo_Share_Activity.class,
                new Intent(app, Photo_Share_Activity.class).putExtra(AppUtils.storePathKey, saved.getPath())).setup().get();
        // Lets any background loading of the image post its result before the preview is checked.
        TestDevice.settle();
        assertNotNull(((ImageView) share.findViewById(R.id.imgSaved)).getDrawable());
        // The ad stand-ins never load: neither the native ad nor the banner shows.
        assertEquals(View.GONE, share.findViewById(R.id.native_ad_container).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.adContainerLayout).getVisibility());

        share.findViewById(R.id.btnShare).performClick();
        // The click starts a chooser, and the SEND intent travels inside it as EXTRA_INTENT.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertServes(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.btnHome).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }
}
