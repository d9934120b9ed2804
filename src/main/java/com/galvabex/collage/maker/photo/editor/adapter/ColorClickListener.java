/*
 * Handles a tap on a ShadowListAdapter swatch: stores the index as the selected position, rebinds
 * all rows so the border moves, then reports it through onColorSelected.
 */
package com.galvabex.collage.maker.photo.editor.adapter;

import android.view.View;

class ColorClickListener implements View.OnClickListener {
    final ShadowListAdapter adapter;
    final int position;

    ColorClickListener(ShadowListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        this.adapter.selectedPosition = String.valueOf(this.position);
        this.adapter.notifyDataSetChanged();
        this.adapter.listener.onColorSelected(this.position);
    }
}
