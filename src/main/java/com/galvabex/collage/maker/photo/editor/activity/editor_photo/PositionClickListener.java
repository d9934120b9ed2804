/*
 * Handles a tap on a sticker category item. It stores the position as the adapter's
 * selected-position string, has the editor load that category, then rebinds the list so the
 * selection change is shown.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final Photo_Editor_Activity.StickerAdapter adapter;
    final int position;

    PositionClickListener(Photo_Editor_Activity.StickerAdapter stickerAdapter, int i) {
        adapter = stickerAdapter;
        position = i;
    }

    public void onClick(View view) {
        adapter.selectedPosition =
                String.valueOf(position);
        adapter.activity.loadStickerCategory(position);
        adapter.notifyDataSetChanged();
    }
}
