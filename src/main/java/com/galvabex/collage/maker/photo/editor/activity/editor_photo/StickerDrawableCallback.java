/*
 * Applies an edit from TextInputDialog to the bubble text sticker the activity currently holds,
 * reusing the drawable captured when that sticker was selected, and then redraws
 * bubbleStickerView.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.graphics.drawable.Drawable;

import com.galvabex.collage.maker.photo.editor.text.TextInputDialog;

final class StickerDrawableCallback implements TextInputDialog.TextEnteredListener {
    final StickerEventListener listener;
    final Drawable drawable;

    StickerDrawableCallback(StickerEventListener bubbleStickerListener, Drawable drawable) {
        this.listener = bubbleStickerListener;
        this.drawable = drawable;
    }

    @Override
    public void onTextEntered(String str, int i) {
        // bubbleTextHolder is set to null when a text sticker is deselected, so an edit arriving
        // after that changes no sticker, though the view is still redrawn.
        if (this.listener.activity.bubbleTextHolder != null) {
            this.listener.activity.bubbleTextHolder.setDrawable(this.drawable);
            this.listener.activity.bubbleTextHolder.setText(str);
            this.listener.activity.bubbleTextHolder.setTextColor(i);
            this.listener.activity.bubbleTextHolder.refresh();
        }
        this.listener.activity.bubbleStickerView.invalidate();
    }
}
