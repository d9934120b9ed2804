/*
 * Shows a palette of color swatches in a RecyclerView, tinting each swatch's image with its color
 * and showing a border around the selected one. The selection is held as a string, empty meaning
 * none; setSelectedPosition stores an index and rebinds every row. No click handling is attached
 * here, so the selection is set from outside.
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

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    Activity activity;
    ArrayList<Integer> colors;
    LayoutInflater layoutInflater;
    /**
     * An empty string means no swatch is selected.
     */
    String selectedPosition = "";

    public void setSelectedPosition(int position) {
        this.selectedPosition = String.valueOf(position);
        notifyDataSetChanged();
    }

    public ColorAdapter(Activity activity, ArrayList<Integer> arrayList) {
        this.layoutInflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.colors = arrayList;
    }

    @Override
    public void onBindViewHolder(ColorViewHolder colorViewHolder, int position) {
        int visibility = View.GONE;
        RelativeLayout relativeLayout;
        // The empty check runs first so parseInt never sees an empty string; a swatch is bordered
        // only when its position equals the stored index.
        if (this.selectedPosition.equals("") || position != Integer.parseInt(this.selectedPosition)) {
            relativeLayout = colorViewHolder.border;
        } else {
            relativeLayout = colorViewHolder.border;
            visibility = View.VISIBLE;
        }
        relativeLayout.setVisibility(visibility);
        // The int color becomes a color filter, tinting the swatch image.
        colorViewHolder.image.setColorFilter(this.colors.get(position).intValue());
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_color, viewGroup, false));
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout border;
        ImageView image;

        public ColorViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(com.judas.reaching.velvet.R.id.colorLayout);
            this.border = (RelativeLayout) itemView.findViewById(com.judas.reaching.velvet.R.id.border);
        }
    }
}
