/*
 * A color picked in the HSV palette is saved as the dialog's textColor and tints the edit text
 * right away; TextSubmitClickListener later passes that same color on.
 */
package com.galvabex.collage.maker.photo.editor.text;

import com.galvabex.collage.maker.photo.editor.adapter.HsvColorAdapter;

class TextColorChangeListener implements HsvColorAdapter.OnColorSelectListener {

    final TextInputDialog dialog;

    TextColorChangeListener(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorSelect(int color) {
        this.dialog.textColor = color;
        this.dialog.editText.setTextColor(color);
    }
}
