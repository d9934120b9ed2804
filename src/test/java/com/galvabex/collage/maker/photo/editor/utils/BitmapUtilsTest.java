/*
 * Checks bitmap helpers with small synthetic images: a quarter turn, a box blur with optional
 * down-scaling, and the compressor's fit-into-bounds decoding of PNG files. Expected pixels and
 * sizes are worked out from the inputs, so each case pins down exact geometry and arithmetic.
 */
package com.galvabex.collage.maker.photo.editor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.galvabex.collage.maker.photo.editor.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.images.ImageCompressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    @Test
    public void rotateTurnsClockwise() {
        // A 4x2 image with one red corner. After a clockwise quarter turn, a pixel at (x, y) lands
        // at (1 - y, x) in the 2x4 result, so the red (0,0) moves to (1,0).
        Bitmap source = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        source.setPixel(0, 0, Color.RED);
        Bitmap rotated = BitmapUtils.rotateBitmap(source);
        assertEquals(2, rotated.getWidth());
        assertEquals(4, rotated.getHeight());
        assertEquals(Color.RED, rotated.getPixel(1, 0));
        assertEquals(Color.BLUE, rotated.getPixel(0, 0));
        assertEquals(Color.BLUE, rotated.getPixel(1, 3));
    }

    @Test
    public void blurSpreadsAPixelOverItsBoxAndScales() {
        Bitmap source = Bitmap.createBitmap(9, 6, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLACK);
        // With scale 1 and radius 1 each output pixel averages a 3x3 box. The lone pixel therefore
        // gives a ninth of each channel to the nine pixels around it: 90/9, 180/9 and 225/9 give
        // (10, 20, 25), while black elsewhere stays black.
        source.setPixel(6, 2, Color.rgb(90, 180, 225));
        Bitmap blurred = BitmapUtils.fastBlur(source, 1.0f, 1);
        assertEquals(9, blurred.getWidth());
        assertEquals(6, blurred.getHeight());
        for (int y = 0; y < 6; y++) {
            for (int x = 0; x < 9; x++) {
                boolean inBox = Math.abs(x - 6) <= 1 && Math.abs(y - 2) <= 1;
                assertEquals(x + "," + y, inBox ? Color.rgb(10, 20, 25) : Color.BLACK, blurred.getPixel(x, y));
            }
        }
        // The source must be left unchanged, so the blur writes into a new bitmap.
        assertEquals(Color.rgb(90, 180, 225), source.getPixel(6, 2));

        Bitmap flat = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        flat.eraseColor(Color.rgb(30, 60, 90));
        // Scale 0.25 shrinks 40x20 to 10x5. A uniform image must stay uniform whatever the radius,
        // even when the radius of 10 reaches past the 10x5 edges. The checked pixel is the
        // bottom-right corner.
        Bitmap small = BitmapUtils.fastBlur(flat, 0.25f, 10);
        assertEquals(10, small.getWidth());
        assertEquals(5, small.getHeight());
        assertEquals(Color.rgb(30, 60, 90), small.getPixel(9, 4));
    }

    @Test
    public void compressorScalesLargeImagesIntoBoundsKeepingShape() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ImageCompressor compressor = new ImageCompressor(context);
        // Each row is source width, source height, expected width and expected height. The
        // expected sizes fit a box 612 wide and 816 high with one factor for both sides. For
        // 1600x2400 the height factor 816/2400 = 0.34 gives 544x816; for 3000x1000 the width
        // factor 612/3000 = 0.204 gives 612x204; 300x200 already fits and is kept.
        int[][] cases = {{1600, 2400, 544, 816}, {3000, 1000, 612, 204}, {300, 200, 300, 200}};
        for (int[] c : cases) {
            File file = new File(context.getCacheDir(), "photo_" + c[0] + "x" + c[1] + ".png");
            TestDevice.writePng(file, c[0], c[1], Color.GREEN);
            Bitmap bitmap = compressor.compressToBitmap(file);
            assertEquals(c[0] + "x" + c[1], c[2], bitmap.getWidth());
            assertEquals(c[0] + "x" + c[1], c[3], bitmap.getHeight());
            assertEquals(Color.GREEN, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        }
        File notAnImage = new File(context.getCacheDir(), "notes.png");
        Files.write(notAnImage.toPath(), new byte[]{1, 2, 3});
        // Three bytes that form no image must make the compressor throw an IOException.
        assertThrows(IOException.class, () -> compressor.compressToBitmap(notAnImage));
    }
}
