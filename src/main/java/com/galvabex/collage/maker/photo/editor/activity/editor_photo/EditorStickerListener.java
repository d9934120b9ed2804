/*
 * Reacts to selection changes in the editor's StickerView, for text stickers only; other sticker
 * types, and the double-tap, flip, move and touch-up callbacks, do nothing. Selecting a
 * TextSticker highlights it, stores it in the activity's static currentSticker and clears
 * TextToolFragment.selectedTypeface. It then opens the text panel, unless the filter list is
 * showing, in which case only the list is hidden. Deselecting a TextSticker clears currentSticker
 * and redraws.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.view.View;

import com.judas.reaching.velvet.R;
import com.galvabex.collage.maker.photo.editor.Stickerview.Sticker;
import com.galvabex.collage.maker.photo.editor.Stickerview.StickerView;
import com.galvabex.collage.maker.photo.editor.Stickerview.TextSticker;
import com.galvabex.collage.maker.photo.editor.text.TextToolFragment;

final class EditorStickerListener implements StickerView.StickerSelectionListener {
    final Photo_Editor_Activity activity;

    EditorStickerListener(Photo_Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            // Selection is forced on the shared static stickerView and the view is redrawn, so the
            // highlight appears at once.
            Photo_Editor_Activity.stickerView.selectSticker(sticker);
            Photo_Editor_Activity.stickerView.invalidate();
            Photo_Editor_Activity.currentSticker = (TextSticker) sticker;
            // Cleared on every text-sticker selection, so no typeface chosen earlier stays in the
            // fragment's static field.
            TextToolFragment.selectedTypeface = null;
            // When the filter list is showing, a tap only hides it, and the
            // text panel opens on a later tap.
            if (this.activity.filterRecyclerView.getVisibility() == View.VISIBLE) {
                this.activity.filterRecyclerView.setVisibility(View.GONE);
            } else if (this.activity.textLayoutForEdit.getVisibility() == View.GONE) {
                // View.GONE is passed to all seven slots before the text panel is shown.
                this.activity.setViewVisibilities(
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE);
                // The tab indicator is recolored before the panel appears; nothing happens in this
                // branch when textLayoutForEdit is already VISIBLE or INVISIBLE.
                this.activity.tabLayout.setSelectedTabIndicatorColor(this.activity.getResources().getColor(R.color.tab_indicator_color));
                this.activity.textLayoutForEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStickerDeselected(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            // Only text stickers clear currentSticker, so deselecting any other kind leaves the
            // last text sticker still referenced.
            Photo_Editor_Activity.currentSticker = null;
            Photo_Editor_Activity.stickerView.invalidate();
        }
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
    }

    @Override
    public void onStickerMoved(Sticker sticker) {
    }

    @Override
    public void onStickerTouchUp(Sticker sticker) {
    }
}
