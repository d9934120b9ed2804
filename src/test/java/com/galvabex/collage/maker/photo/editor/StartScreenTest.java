/*
 * Launches the home activity under Robolectric, lays its window out at a fixed 720 x 1280, saves a
 * PNG of what it draws, then clicks the collage button and checks which activity that click
 * starts.
 */
package com.galvabex.collage.maker.photo.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galvabex.collage.maker.photo.editor.activity.collage_photo.ImageSelectForCollageActivity;
import com.judas.reaching.velvet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Starts the program as Robolectric hosts it and writes a picture of the home screen to target/. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    @Test
    public void homeScreenStartsAndOpensTheCollagePicker() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View screen = home.getWindow().getDecorView();
        // Exact measure and layout make the decor view fill the 720 x 1280 bitmap below, whatever
        // size Robolectric gave the window.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target folder must already exist, since FileOutputStream does not create parent
        // folders and throws instead.
        try (FileOutputStream out = new FileOutputStream("target/home_screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        home.findViewById(R.id.btnCollage).performClick();
        // Robolectric records started activities rather than running them; this takes the one the
        // click started, or null if none.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageSelectForCollageActivity.class.getName(), next.getComponent().getClassName());
    }
}
