/*
 * Reacts to sticker view events for text stickers. The activity's static textSticker holds the
 * text sticker being edited. A click on a text sticker selects and stores it, clears
 * TextToolFragment's chosen typeface, and either closes the filter list or opens the text edit
 * layout. Deleting or deselecting a text sticker clears the static field and redraws the view.
 * Other sticker types, and the add, drag, zoom and flip events, change nothing here.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;

import com.judas.reaching.velvet.R;
import com.galvabex.collage.maker.photo.editor.Stickerview.Sticker;
import com.galvabex.collage.maker.photo.editor.Stickerview.StickerView;
import com.galvabex.collage.maker.photo.editor.Stickerview.TextSticker;
import com.galvabex.collage.maker.photo.editor.text.TextToolFragment;

class StickerEventListener implements StickerView.StickerSelectionListener {
    final Photo_Collage_Grid_Activity collageActivity;

    StickerEventListener(Photo_Collage_Grid_Activity activity) {
        this.collageActivity = activity;
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            // The sticker view and the current text sticker are static on the activity, so every
            // instance of it shares them.
            Photo_Collage_Grid_Activity.textSticker = null;
            Photo_Collage_Grid_Activity.stickerView.invalidate();
        }
    }

    @Override
    public void onStickerDeselected(Sticker sticker) {
        // A deselection is handled exactly like a deletion, so leaving a text sticker also ends
        // its edit.
        onStickerDeleted(sticker);
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            Photo_Collage_Grid_Activity.stickerView.selectSticker(sticker);
            Photo_Collage_Grid_Activity.stickerView.invalidate();
            Photo_Collage_Grid_Activity.textSticker = (TextSticker) sticker;
            TextToolFragment.selectedTypeface = null;
            // When the filter list is open, this click only closes it and does not open the text
            // edit layout.
            if (this.collageActivity.filterList.getVisibility() == View.VISIBLE) {
                this.collageActivity.filterList.setVisibility(View.GONE);
            } else if (this.collageActivity.textEditLayout.getVisibility() == View.GONE) {
                int hidden = View.GONE;
                // Every section is set to View.GONE before the text edit layout is shown.
                this.collageActivity.setSectionVisibility(hidden, hidden, hidden, hidden, hidden, hidden, hidden);
                // The tab indicator color is taken from the app's resources as the text panel
                // opens.
                this.collageActivity.tabLayout.setSelectedTabIndicatorColor(this.collageActivity.getResources().getColor(R.color.tab_indicator_color));
                this.collageActivity.textEditLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
    }
}
