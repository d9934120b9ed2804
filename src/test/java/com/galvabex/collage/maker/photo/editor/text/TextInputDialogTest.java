/*
 * Checks the text-input dialog's colour swatches and what its done button delivers. Each test
 * opens the dialog over its own activity. The listener records text and colour as "text hex"
 * strings in delivered, so assertions compare the whole delivery history. Clicking a swatch must
 * border only that swatch and tint the input field, and done must dismiss the dialog.
 */
package com.galvabex.collage.maker.photo.editor.text;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvabex.collage.maker.photo.editor.adapter.HsvColorAdapter;
import com.judas.reaching.velvet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextInputDialogTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own activity and an empty
     * delivered list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
    private final List<String> delivered = new ArrayList<>();

    private TextInputDialog open() {
        TextInputDialog dialog = TextInputDialog.create(activity);
        // Integer.toHexString of an opaque ARGB colour gives eight digits, for example ff000000
        // for black.
        dialog.setListener((text, color) -> delivered.add(text + " " + Integer.toHexString(color)));
        // Idles the looper so any posted showing work has run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Every attached swatch except the one at position must have its border GONE. Passing -1
     * expects no border at all, since no attached item has adapter position -1.
     */
    private static void assertBorderOnlyAt(RecyclerView colors, int position) {
        for (int i = 0; i < colors.getChildCount(); i++) {
            View item = colors.getChildAt(i);
            assertEquals("swatch " + i, colors.getChildAdapterPosition(item) == position ? View.VISIBLE : View.GONE,
                    item.findViewById(R.id.border).getVisibility());
        }
    }

    @Test
    public void doneDeliversTheTextInThePickedColour() {
        TextInputDialog dialog = open();
        RecyclerView colors = dialog.findViewById(R.id.textColorList);
        EditText input = dialog.findViewById(R.id.textInput);
        assertTrue(colors.getChildCount() > 1);
        assertBorderOnlyAt(colors, -1);

        input.setText("Hello");
        colors.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Rebuilding the colour list gives the order the test expects the swatches in, so child 1
        // must carry colour 1.
        List<Integer> swatches = HsvColorAdapter.createColors(activity);
        assertEquals((int) swatches.get(1), input.getCurrentTextColor());
        assertBorderOnlyAt(colors, 1);
        // A second click must move the border, leaving only swatch 0 marked; its colour is what
        // done must deliver.
        colors.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertBorderOnlyAt(colors, 0);
        int picked = swatches.get(0);

        dialog.findViewById(R.id.textDone).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("Hello " + Integer.toHexString(picked)), delivered);
    }

    @Test
    public void withoutAColourTheFieldsColourGoesAndEmptyTextNothing() {
        TextInputDialog dialog = open();
        ((EditText) dialog.findViewById(R.id.textInput)).setText("Hi");
        // No swatch was clicked, so the colour delivered is the field's own text colour, expected
        // to be black.
        dialog.findViewById(R.id.textDone).performClick();
        assertEquals(Arrays.asList("Hi " + Integer.toHexString(Color.BLACK)), delivered);

        dialog = open();
        // Done on empty text still dismisses the dialog but must not call the listener, so the
        // list keeps only the earlier "Hi" entry.
        dialog.findViewById(R.id.textDone).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, delivered.size());
    }
}
