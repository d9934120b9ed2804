/*
 * Applies a tapped font to the text being edited. The position picks a name from the fragment's
 * fontNames, and the provider turns it into a typeface. The static font adapter marks the cell and
 * selectedTypeface keeps the choice. Then the current text sticker of the host activity gets the
 * typeface and its view redraws.
 */
package com.galvabex.collage.maker.photo.editor.text;

import android.graphics.Typeface;
import android.view.View;

import com.galvabex.collage.maker.photo.editor.activity.collage_photo.Photo_Collage_Grid_Activity;
import com.galvabex.collage.maker.photo.editor.activity.editor_photo.Photo_Editor_Activity;
import com.galvabex.collage.maker.photo.editor.utils.RecyclerItemClickListener;

class FontItemClickListener implements RecyclerItemClickListener.ItemClickCallback {
    final TextToolFragment fragment;

    FontItemClickListener(TextToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Typeface typeface = this.fragment.fontProvider.getTypeface(this.fragment.fontNames.get(position));
        TextToolFragment.fontAdapter.setSelectedPosition(position);
        // Stored before the sticker check, so the choice stays even when no sticker is selected.
        TextToolFragment.selectedTypeface = typeface;
        // Any host other than Photo_Editor_Activity is handled as the collage screen.
        if(this.fragment.getActivity() instanceof Photo_Editor_Activity) {
            if(Photo_Editor_Activity.currentSticker == null) {
                return;
            }

            Photo_Editor_Activity.currentSticker.setTypeface(typeface);
            Photo_Editor_Activity.stickerView.invalidate();
        } else {
            if(Photo_Collage_Grid_Activity.textSticker == null) {
                return;
            }

            Photo_Collage_Grid_Activity.textSticker.setTypeface(typeface);
            Photo_Collage_Grid_Activity.stickerView.invalidate();
        }

    }
}
