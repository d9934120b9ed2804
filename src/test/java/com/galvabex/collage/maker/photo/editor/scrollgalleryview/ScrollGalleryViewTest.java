/*
 * Opens the full-screen photo screen over four generated PNGs and checks that the gallery's page
 * and its thumbnail strip stay in step. assertChecked requires the pager's current item to match
 * exactly one selected thumbnail at the same index. The test moves the page three ways: by setting
 * it directly, by a fake swipe and by clicking a thumbnail.
 */
package com.galvabex.collage.maker.photo.editor.scrollgalleryview;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import com.galvabex.collage.maker.photo.editor.TestDevice;
import com.galvabex.collage.maker.photo.editor.activity.gallery_photo.Full_Screen_Photo_Activity;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.judas.reaching.velvet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The gallery as the full-screen photo screen builds it, over four saved photos. */
@RunWith(RobolectricTestRunner.class)
public class ScrollGalleryViewTest {

    /**
     * Thumbnail i is expected to stand for page i, so only the thumbnail at the current page may
     * be selected.
     */
    private static void assertChecked(ScrollGalleryView gallery, int position) {
        assertEquals(position, gallery.getCurrentItem());
        for (int i = 0; i < gallery.thumbnailContainer.getChildCount(); i++) {
            assertEquals("thumbnail " + i, i == position, gallery.thumbnailContainer.getChildAt(i).isSelected());
        }
    }

    @Test
    public void thumbnailsAndPagesFollowEachOther() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved_" + i + ".png");
            TestDevice.writePng(file, 60, 40, Color.rgb(60 * i, 100, 200));
            paths.add(file.getAbsolutePath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Full_Screen_Photo_Activity.class)
                .putStringArrayListExtra(AppUtils.imgListKey, paths);
        Full_Screen_Photo_Activity screen = Robolectric.buildActivity(Full_Screen_Photo_Activity.class, intent)
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ScrollGalleryView gallery = screen.findViewById(R.id.scroll_gallery_view);
        // One thumbnail and one pager page per path.
        assertEquals(4, gallery.thumbnailContainer.getChildCount());
        assertEquals(4, gallery.viewPager.getAdapter().getCount());
        assertChecked(gallery, gallery.getCurrentItem());

        // Checked without idling the looper, so setting the page must update the thumbnail
        // selection at once.
        gallery.setCurrentItem(0);
        assertChecked(gallery, 0);

        // A swipe to the next page.
        gallery.viewPager.beginFakeDrag();
        // A negative drag moves the content left, toward the next page, by 80% of the page width;
        // the assertion below expects the pager to settle on page 1.
        gallery.viewPager.fakeDragBy(-gallery.viewPager.getWidth() * 0.8f);
        gallery.viewPager.endFakeDrag();
        // Idling lets the settle after the fake drag finish before the page is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertChecked(gallery, 1);

        // Clicking the last thumbnail must move the pager to page 3.
        gallery.thumbnailContainer.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertChecked(gallery, 3);
    }
}
