/*
 * Shows a row of color swatches, each an ImageView tinted with one ARGB int from colors, and marks
 * the selected one with a visible border. Taps go through SwatchClickListener, which writes
 * selectedPosition, rebinds the list and calls ColorSelectListener.onSwatchSelected;
 * setSelectedPosition lets the owner pick a swatch from code.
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

public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.SwatchViewHolder> {
    Activity activity;
    ArrayList<Integer> colors;
    ColorSelectListener listener;
    LayoutInflater inflater;
    int itemSize;
    /**
     * Selected index as a decimal string; "" means no swatch is selected.
     */
    String selectedPosition = "";

    public interface ColorSelectListener {
        void onSwatchSelected(int position);
    }

    public class SwatchViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout border;
        ImageView colorView;

        public SwatchViewHolder(View itemView) {
            super(itemView);
            this.colorView = (ImageView) itemView.findViewById(com.judas.reaching.velvet.R.id.colorLayout);
            this.border = (RelativeLayout) itemView.findViewById(com.judas.reaching.velvet.R.id.border);
        }
    }

    public ColorListAdapter(Activity activity, ArrayList<Integer> colors, int itemSize, ColorSelectListener listener) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.colors = colors;
        this.itemSize = itemSize;
        this.listener = listener;
    }

    /**
     * Converts the index to a string and rebinds every row so the border reflects it at once.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = String.valueOf(selectedPosition);
        notifyDataSetChanged();
    }

    /**
     * Index 0 never gets a border: with selectedPosition "0" the second test already hides it, so
     * selecting the first swatch shows no mark. With "3", only row 3 shows the border.
     */
    public void onBindViewHolder(SwatchViewHolder holder, int position) {
        if (this.selectedPosition.equals("") || this.selectedPosition.equals("0") || position != Integer.parseInt(this.selectedPosition)) {
            holder.border.setVisibility(View.GONE);
        } else {
            holder.border.setVisibility(View.VISIBLE);
        }
        holder.colorView.setColorFilter(this.colors.get(position).intValue());
        holder.colorView.setOnClickListener(new SwatchClickListener(this, position));
    }

    public int getItemCount() {
        return this.colors.size();
    }

    public SwatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwatchViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_color_swatch, parent, false));
    }
}
