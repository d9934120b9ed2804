/*
 * Handles events from the bubble StickerView and acts only on BubbleTextSticker instances.
 * Selecting one stores it in the activity's bubbleTextHolder and passes its drawable to a
 * StickerDrawableCallback registered on a TextInputDialog, which writes the entered text and color
 * back to that same holder. Deselecting clears the holder and redraws, and deleting reselects the
 * sticker and redraws. The touch-down, move, flip and drag callbacks are empty.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bubble.flying.sticker.BubbleSticker;
import com.bubble.flying.sticker.BubbleTextSticker;
import com.bubble.flying.sticker.StickerView;
import com.galvabex.collage.maker.photo.editor.text.TextInputDialog;

final class StickerEventListener implements StickerView.OnStickerEventListener {
    final Photo_Editor_Activity activity;

    StickerEventListener(Photo_Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerTouchDown(@NonNull BubbleSticker bubbleSticker) {
    }

    @Override
    public void onStickerSelected(@NonNull BubbleSticker bubbleSticker) {
        if (bubbleSticker instanceof BubbleTextSticker) {
            // The holder must be set before the dialog listener is registered, because
            // StickerDrawableCallback reads it only when text is entered.
            this.activity.bubbleTextHolder = (BubbleTextSticker) bubbleSticker;
            // Captured now so the edited sticker keeps the drawable it had when selected.
            Drawable drawable = this.activity.bubbleTextHolder.getDrawable();
            TextInputDialog.create(this.activity).setListener(new StickerDrawableCallback(this, drawable));
        }
    }

    @Override
    public void onStickerDeselected(@NonNull BubbleSticker bubbleSticker) {
        if (bubbleSticker instanceof BubbleTextSticker) {
            // Clearing the holder makes any later text entry from an open dialog skip the sticker
            // update.
            this.activity.bubbleTextHolder = null;
            this.activity.bubbleStickerView.invalidate();
        }
    }

    @Override
    public void onStickerMoved(@NonNull BubbleSticker bubbleSticker) {
    }

    @Override
    public void onStickerDeleted(@NonNull BubbleSticker bubbleSticker) {
        if (bubbleSticker instanceof BubbleTextSticker) {
            this.activity.bubbleStickerView.selectSticker(bubbleSticker);
            this.activity.bubbleStickerView.invalidate();
        }
    }

    @Override
    public void onStickerFlipped(@NonNull BubbleSticker bubbleSticker) {
    }

    @Override
    public void onStickerDragStart(@NonNull BubbleSticker bubbleSticker) {
    }

    @Override
    public void onStickerDragEnd(@NonNull BubbleSticker bubbleSticker) {
    }
}
