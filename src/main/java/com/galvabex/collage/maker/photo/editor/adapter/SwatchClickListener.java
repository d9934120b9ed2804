/*
 * Handles a tap on a ColorListAdapter swatch: stores the index as the selected position, rebinds
 * all rows so the border moves, then reports it through onSwatchSelected.
 */
package com.galvabex.collage.maker.photo.editor.adapter;

import android.view.View;

class SwatchClickListener implements View.OnClickListener {
    final ColorListAdapter adapter;
    final int position;

    SwatchClickListener(ColorListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        this.adapter.selectedPosition = String.valueOf(this.position);
        this.adapter.notifyDataSetChanged();
        this.adapter.listener.onSwatchSelected(this.position);
    }
}
