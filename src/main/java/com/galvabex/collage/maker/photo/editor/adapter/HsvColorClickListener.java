/*
 * Handles a tap on one HSV palette row: reports the row's color to the adapter's listener when one
 * is set, then marks that row selected and rebinds every row.
 */
package com.galvabex.collage.maker.photo.editor.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class HsvColorClickListener implements OnClickListener {
    final HsvColorAdapter.HsvColorViewHolder holder;
    final HsvColorAdapter adapter;

    HsvColorClickListener(HsvColorAdapter.HsvColorViewHolder hsvColorViewHolder, HsvColorAdapter hsvColorAdapter) {
        this.holder = hsvColorViewHolder;
        this.adapter = hsvColorAdapter;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            // The position is read from the holder at click time, not fixed at bind time, so it
            // follows the row as the holder is reused.
            this.adapter.listener.onColorSelect(this.adapter.colors.get(this.holder.getAdapterPosition()).intValue());
        }
        this.adapter.selectedPosition = String.valueOf(this.holder.getAdapterPosition());
        this.adapter.notifyDataSetChanged();
    }
}
