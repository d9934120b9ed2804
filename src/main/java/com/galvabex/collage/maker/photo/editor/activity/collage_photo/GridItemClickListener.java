/*
 * Handles a tap on a sticker category tile by remembering the choice and loading that category.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;

class GridItemClickListener implements View.OnClickListener {
    final Photo_Collage_Grid_Activity.StickerAdapter adapter;
    final int position;

    GridItemClickListener(Photo_Collage_Grid_Activity.StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // position is fixed when the listener is built. It is stored as a String to match the
        // adapter's field, and the refresh then redraws the highlight.
        adapter.selectedPosition = String.valueOf(position);
        adapter.activity.loadStickerCategory(position);
        adapter.notifyDataSetChanged();
    }
}
