/*
 * Shows a grid of images that Glide loads from path strings, with a border on the selected cell.
 * Selection is set only from outside through setSelectedPosition; the adapter attaches no click
 * handlers itself.
 */
package com.galvabex.collage.maker.photo.editor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.judas.reaching.velvet.R;

import java.util.ArrayList;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {
    Activity activity;
    ArrayList<String> paths;
    /**
     * Selected index as a decimal string; "" means no cell is selected.
     */
    String selectedPosition = "";

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout border;
        ImageView image;
        RelativeLayout mainLayout;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.imageView);
            this.border = (RelativeLayout) itemView.findViewById(R.id.border);
            this.mainLayout = (RelativeLayout) itemView.findViewById(R.id.patternadaptermainLayout);
        }
    }

    public ImageGridAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    /**
     * With no selection every border is INVISIBLE; with one, the selected cell's border is VISIBLE
     * and the rest are GONE, so cells keep their border space only while nothing is selected.
     */
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        if (this.selectedPosition.equals("")) {
            holder.border.setVisibility(View.INVISIBLE);
        } else if (position == Integer.parseInt(this.selectedPosition)) {
            holder.border.setVisibility(View.VISIBLE);
        } else {
            holder.border.setVisibility(View.GONE);
        }
        // The holder is not returned to RecyclerView's recycled pool when it scrolls off, so it is
        // never rebound for another row.
        holder.setIsRecyclable(false);
        // Missing paths fall back to the placeholder drawable
        (paths.get(position) == null ? Glide.with(activity).load(Integer.valueOf(R.drawable.placeholder)) : Glide.with(activity).load(paths.get(position))).into(holder.image);
    }

    /**
     * Does not notify the adapter; the caller must trigger a rebind for the border to move.
     */
    public void setSelectedPosition(String selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getItemCount() {
        return paths.size();
    }

    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_pattern, parent, false));
    }
}
