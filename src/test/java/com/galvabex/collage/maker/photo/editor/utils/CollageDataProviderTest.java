/*
 * Checks the collage data provider against the app's resources and assets. The grid test inflates
 * every layout offered for one to nine images and counts their image cells and tags. The filter
 * test maps each effect index to a GPU filter. The asset test copies sticker and pattern assets
 * into app storage and searches them by name. Helpers walk view trees, compare copied files byte
 * for byte with the assets and collect absolute paths.
 */
package com.galvabex.collage.maker.photo.editor.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galvabex.collage.maker.photo.editor.model.Collage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CollageDataProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachImageCountGetsItsGridsWithOneTaggedCellPerImage() {
        // Indexed by image count; entry 0 is a placeholder because a count of 0, 10 or less than 0
        // gets no collages.
        int[] counts = {0, 11, 9, 14, 23, 28, 20, 18, 13, 9};
        assertTrue(CollageDataProvider.getCollages(0).isEmpty());
        assertTrue(CollageDataProvider.getCollages(10).isEmpty());
        assertTrue(CollageDataProvider.getCollages(-1).isEmpty());
        // Shared across all counts, so a layout resource may appear only once in the whole
        // provider, not just once per count.
        Set<Integer> layouts = new HashSet<>();
        FrameLayout parent = new FrameLayout(context);
        for (int n = 1; n <= 9; n++) {
            List<Collage> collages = CollageDataProvider.getCollages(n);
            assertEquals("collages for " + n, counts[n], collages.size());
            for (Collage collage : collages) {
                assertTrue("layout used twice", layouts.add(collage.getLayout()));
                assertNotNull(context.getDrawable(collage.getThumb()));
                View grid = LayoutInflater.from(context).inflate(collage.getLayout(), parent, false);
                Set<String> tags = new HashSet<>();
                // The cell count must be n and every tag from 0 to n-1 must be present. With only
                // n cells, this means each tag appears exactly once, with no duplicates or extras.
                // Failure messages name the layout resource.
                assertEquals(n, collectCellTags(grid, tags));
                for (int cell = 0; cell < n; cell++) {
                    assertTrue(context.getResources().getResourceEntryName(collage.getLayout()), tags.contains(String.valueOf(cell)));
                }
            }
        }
    }

    /**
     * Walks the tree depth first, counting each PorterShapeImageView and adding its tag as a
     * string. An untagged cell adds "null", which never matches a cell index. The instanceof test
     * in the loop condition stops the walk at leaf views.
     */
    private static int collectCellTags(View view, Set<String> tags) {
        int cells = 0;
        if (view instanceof PorterShapeImageView) {
            tags.add(String.valueOf(view.getTag()));
            cells++;
        }
        for (int c = 0; view instanceof ViewGroup && c < ((ViewGroup) view).getChildCount(); c++) {
            cells += collectCellTags(((ViewGroup) view).getChildAt(c), tags);
        }
        return cells;
    }

    @Test
    public void everyListedFilterHasAFilterAndNothingOutsideTheRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 0 must give a filter that is not a lookup filter, 1 to 25 lookup filters, and
        // indexes outside 0 to 25 null.
        assertEquals(26, CollageDataProvider.getFilters().size());
        GPUImageFilter original = CollageDataProvider.createGpuFilter(0, activity);
        assertNotNull(original);
        assertFalse(original instanceof GPUImageLookupFilter);
        for (int effect = 1; effect < 26; effect++) {
            assertTrue("effect " + effect, CollageDataProvider.createGpuFilter(effect, activity) instanceof GPUImageLookupFilter);
        }
        assertNull(CollageDataProvider.createGpuFilter(-1, activity));
        assertNull(CollageDataProvider.createGpuFilter(26, activity));
    }

    @Test
    public void copiedAssetsAreFoundByNameSubstring() throws Exception {
        // Nothing has been copied yet in this test's files directory, so both searches start
        // empty.
        assertTrue(CollageDataProvider.findStickerFiles("love", context).isEmpty());
        assertTrue(CollageDataProvider.findPatternFiles("lovered", context).isEmpty());

        CollageDataProvider.copyStickerAssets(context);
        CollageDataProvider.copyPatternAssets(context);
        // Assets of folder love must land in stickers/love, and those of lovered in
        // patterns/lovered, under the files directory.
        File stickerDir = new File(context.getFilesDir(), "stickers/love");
        File patternDir = new File(context.getFilesDir(), "patterns/lovered");
        assertCopied("love", stickerDir);
        assertCopied("lovered", patternDir);

        // Search is by substring and case-sensitive: love finds every copied sticker, love_2 only
        // love_2.png, and Love nothing. For patterns, love also matches the lovered files, while
        // lovegreen matches none.
        assertEquals(paths(stickerDir), new HashSet<>(CollageDataProvider.findStickerFiles("love", context)));
        assertEquals(Collections.singletonList(new File(stickerDir, "love_2.png").getAbsolutePath()),
                CollageDataProvider.findStickerFiles("love_2", context));
        assertTrue(CollageDataProvider.findStickerFiles("Love", context).isEmpty());
        assertEquals(paths(patternDir), new HashSet<>(CollageDataProvider.findPatternFiles("lovered", context)));
        assertEquals(paths(patternDir), new HashSet<>(CollageDataProvider.findPatternFiles("love", context)));
        assertTrue(CollageDataProvider.findPatternFiles("lovegreen", context).isEmpty());

        // A file placed directly in patterns, outside the lovered folder, must be found too when
        // its name contains the search text.
        File loose = new File(context.getFilesDir(), "patterns/lovered_extra.png");
        Files.write(loose.toPath(), new byte[]{1});
        assertTrue(CollageDataProvider.findPatternFiles("lovered", context).contains(loose.getAbsolutePath()));

        // A second copy overwrites what is there and adds nothing.
        File first = new File(stickerDir, "love_1.png");
        // Changes one copied file so the second copy can show that it writes the asset bytes back
        // over it.
        Files.write(first.toPath(), new byte[]{1, 2, 3});
        CollageDataProvider.copyStickerAssets(context);
        assertCopied("love", stickerDir);
    }

    /**
     * Requires the folder to hold exactly the asset folder's file names, compared after sorting
     * because neither listing has a fixed order. Each file must also match its asset byte for
     * byte.
     */
    private void assertCopied(String assetFolder, File dir) throws Exception {
        String[] names = context.getAssets().list(assetFolder);
        assertTrue(names.length > 0);
        String[] copied = dir.list();
        Arrays.sort(names);
        Arrays.sort(copied);
        assertArrayEquals(names, copied);
        for (String name : names) {
            try (InputStream in = context.getAssets().open(assetFolder + "/" + name)) {
                assertArrayEquals(name, in.readAllBytes(), Files.readAllBytes(new File(dir, name).toPath()));
            }
        }
    }

    /**
     * Absolute paths of the folder's direct entries, held in a set because the search results come
     * in no fixed order.
     */
    private static Set<String> paths(File dir) {
        Set<String> paths = new HashSet<>();
        for (File file : dir.listFiles()) paths.add(file.getAbsolutePath());
        return paths;
    }
}
