/*
 * Shows a row of color swatches, each an ImageView tinted with one ARGB int from colors, and marks
 * the selected one with a border. Taps go through ColorClickListener, which writes
 * selectedPosition, rebinds the list and calls ShadowSelectListener.onColorSelected;
 * setSelectedPosition selects a swatch from code.
 */
package com.galvabex.collage.maker.photo.editor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.judas.reaching.velvet.R;

import java.util.ArrayList;

public class ShadowListAdapter extends RecyclerView.Adapter<ShadowListAdapter.ColorViewHolder> {
    Activity activity;
    ArrayList<Integer> colors;
    ShadowSelectListener listener;
    LayoutInflater inflater;
    int itemSize;
    /**
     * Selected index as a decimal string; "" means none is selected.
     */
    String selectedPosition = "";

    public interface ShadowSelectListener {
        void onColorSelected(int position);
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout border;
        ImageView colorView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            this.colorView = (ImageView) itemView.findViewById(com.judas.reaching.velvet.R.id.colorLayout);
            this.border = (RelativeLayout) itemView.findViewById(com.judas.reaching.velvet.R.id.border);
        }
    }

    public ShadowListAdapter(Activity activity, ArrayList<Integer> colors, int itemSize, ShadowSelectListener listener) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.colors = colors;
        this.itemSize = itemSize;
        this.listener = listener;
    }

    /**
     * Converts the index to a string and rebinds every row at once so the border follows it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = String.valueOf(selectedPosition);
        notifyDataSetChanged();
    }

    /**
     * The first swatch never shows a border: "0" is hidden by the second test even when row 0 is
     * selected. With "2", only row 2 shows the border; every other row has it GONE.
     */
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        if (this.selectedPosition.equals("") || this.selectedPosition.equals("0") || position != Integer.parseInt(this.selectedPosition)) {
            holder.border.setVisibility(View.GONE);
        } else {
            holder.border.setVisibility(View.VISIBLE);
        }
        holder.colorView.setColorFilter(this.colors.get(position).intValue());
        holder.colorView.setOnClickListener(new ColorClickListener(this, position));
    }

    public int getItemCount() {
        return this.colors.size();
    }

    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_color_swatch, parent, false));
    }
}
