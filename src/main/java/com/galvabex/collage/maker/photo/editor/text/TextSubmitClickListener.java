/*
 * Submits the text dialog. The keyboard is hidden and the dialog dismissed first, then non-empty
 * text is passed with the chosen textColor to the submit listener.
 */
package com.galvabex.collage.maker.photo.editor.text;

import android.text.TextUtils;
import android.view.View;

class TextSubmitClickListener implements View.OnClickListener {

    final TextInputDialog dialog;

    TextSubmitClickListener(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        this.dialog.dismiss();
        String text = this.dialog.editText.getText().toString();
        // Empty text or a missing listener closes the dialog with nothing reported.
        if(!TextUtils.isEmpty(text) && this.dialog.submitListener != null) {
            this.dialog.submitListener.onTextEntered(text, this.dialog.textColor);
        }

    }
}
