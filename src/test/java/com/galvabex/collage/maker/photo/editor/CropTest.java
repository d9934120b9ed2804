/*
 * Robolectric tests of the crop screen, which trades bitmaps through static fields: setup puts a
 * 400x300 green bitmap in AppUtils.currentBitmap, clears Image_Crop_Activity.croppedBitmap, starts
 * the activity and lays it out through PickerTest.layout. cropNow taps the crop button, runs
 * pending main-looper work, checks a RESULT_OK finish and reads croppedBitmap. tapRatio picks a
 * preset by its label and checks it turned the selected colour.
 */
package com.galvabex.collage.maker.photo.editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvabex.collage.maker.photo.editor.activity.Image_Crop_Activity;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.judas.reaching.velvet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The crop screen over AppUtils.currentBitmap: free, at a preset ratio, and cancelled. */
@RunWith(RobolectricTestRunner.class)
public class CropTest {
    Activity crop;

    @Before
    public void start() {
        AppUtils.currentBitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        AppUtils.currentBitmap.eraseColor(Color.GREEN);
        // Cleared because the field is static and would still hold an earlier test's result.
        Image_Crop_Activity.croppedBitmap = null;
        crop = Robolectric.buildActivity(Image_Crop_Activity.class).setup().visible().get();
        // Lays the window out so the ratio strip creates its item views for tapRatio.
        PickerTest.layout(crop);
    }

    Bitmap cropNow() {
        crop.findViewById(R.id.txtCrop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
        return Image_Crop_Activity.croppedBitmap;
    }

    /** Taps the preset labelled label in the ratio strip. */
    void tapRatio(String label) {
        RecyclerView ratios = crop.findViewById(R.id.recyclerView_crop);
        for (int i = 0; i < ratios.getChildCount(); i++) {
            TextView text = ratios.getChildAt(i).findViewById(R.id.cropText);
            if (text.getText().toString().equals(label)) {
                ratios.getChildAt(i).findViewById(R.id.border).performClick();
                PickerTest.layout(crop);
                assertEquals(ContextCompat.getColor(crop, R.color.selected_color),
                        ((TextView) ratios.getChildAt(i).findViewById(R.id.cropText)).getCurrentTextColor());
                return;
            }
        }
        // Reached when no laid-out row carries the label.
        throw new AssertionError("no ratio " + label);
    }

    @Test
    public void freeCropKeepsTheWholeImage() {
        assertEquals(8, ((RecyclerView) crop.findViewById(R.id.recyclerView_crop)).getAdapter().getItemCount());
        Bitmap result = cropNow();
        assertEquals(400, result.getWidth());
        assertEquals(300, result.getHeight());
        assertEquals(Color.GREEN, result.getPixel(10, 10));
    }

    @Test
    public void presetRatioGivesItsShapeAndOriginalFreesItAgain() {
        tapRatio("16:9");
        tapRatio("4:5");
        Bitmap tall = cropNow();
        // Only the last preset counts; 4:5 inside 400x300 keeps the full height, 300 * 4 / 5 = 240
        // wide.
        assertEquals(240, tall.getWidth());
        assertEquals(300, tall.getHeight());

        // A fresh bitmap and activity, so each shape is cut from the whole image.
        start();
        tapRatio("16:9");
        Bitmap wide = cropNow();
        assertEquals(400, wide.getWidth());
        // 16:9 keeps the full width instead: 400 * 9 / 16 = 225 high.
        assertEquals(225, wide.getHeight());

        start();
        tapRatio("1:1");
        tapRatio("Original");
        // Original after 1:1 frees the crop again, so the whole 400 width comes back.
        assertEquals(400, cropNow().getWidth());
    }

    @Test
    public void backCancelsWithoutAResult() {
        crop.onBackPressed();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertNull(Image_Crop_Activity.croppedBitmap);
    }
}
