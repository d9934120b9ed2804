/*
 * Handles a tap on a FilterAdapter image: saves the index as the selected position, rebinds all
 * rows so the border moves, then reports it through onFilterSelected.
 */
package com.galvabex.collage.maker.photo.editor.adapter;

import android.view.View;

class FilterClickListener implements View.OnClickListener {
    final FilterAdapter adapter;
    final int position;

    FilterClickListener(FilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        this.adapter.selectedPosition = String.valueOf(this.position);
        this.adapter.notifyDataSetChanged();
        this.adapter.listener.onFilterSelected(this.position);
    }
}
