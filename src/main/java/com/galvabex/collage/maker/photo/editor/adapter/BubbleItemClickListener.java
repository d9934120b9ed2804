/*
 * Handles a tap on one bubble row: records the row's position as the selection, rebinds all rows,
 * then tells the adapter's listener.
 */
package com.galvabex.collage.maker.photo.editor.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class BubbleItemClickListener implements OnClickListener {
    final BubbleAdapter adapter;
    final int position;

    BubbleItemClickListener(BubbleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.selectedPosition = String.valueOf(this.position);
        // Rebinding every row moves the border before the callback runs.
        this.adapter.notifyDataSetChanged();
        this.adapter.listener.onBubbleSelect(this.position);
    }
}
