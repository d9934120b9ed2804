/*
 * Receives text from TextInputDialog and turns it into a new BubbleTextSticker. The sticker gets
 * the drawable given to the constructor, the entered text centered, and the chosen color, and is
 * then added to bubbleStickerView.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.graphics.drawable.Drawable;
import android.text.Layout;

import com.bubble.flying.sticker.BubbleTextSticker;
import com.galvabex.collage.maker.photo.editor.text.TextInputDialog;

final class StickerCreateCallback implements TextInputDialog.TextEnteredListener {
    final Photo_Editor_Activity activity;
    final Drawable drawable;

    StickerCreateCallback(Photo_Editor_Activity photoEditorActivity, Drawable drawable) {
        this.activity = photoEditorActivity;
        this.drawable = drawable;
    }

    @Override
    public void onTextEntered(String str, int currentTextColor) {
        BubbleTextSticker textSticker = new BubbleTextSticker(this.activity.getApplicationContext());
        textSticker.setDrawable(this.drawable);
        textSticker.setText(str);
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        textSticker.setTextColor(currentTextColor);
        // refresh() is called last, after every value it depends on has been set on the sticker.
        textSticker.refresh();
        this.activity.bubbleStickerView.addSticker(textSticker, 2);
        this.activity.bubbleTextHolder = this.activity.bubbleTextSticker;
    }
}
