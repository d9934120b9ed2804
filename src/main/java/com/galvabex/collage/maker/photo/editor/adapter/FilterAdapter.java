/*
 * Lists filter previews, each with an image and name from a Filtereffect, and marks the chosen one
 * with a border. A tap goes through FilterClickListener, which updates selectedPosition, rebinds
 * the list and calls onFilterSelected on the activity.
 */
package com.galvabex.collage.maker.photo.editor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.judas.reaching.velvet.R;
import com.galvabex.collage.maker.photo.editor.model.Filtereffect;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    Activity activity;
    ArrayList<Filtereffect> filters;
    OnFilterSelectListener listener;
    /**
     * Starts at "0", so the first filter is shown as chosen before any tap.
     */
    String selectedPosition = "0";

    public interface OnFilterSelectListener {
        void onFilterSelected(int position);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout border;
        ImageView image;
        TextView name;

        public FilterViewHolder(View itemView) {
            super(itemView);
            this.border = (RelativeLayout) itemView.findViewById(com.judas.reaching.velvet.R.id.border);
            this.image = (ImageView) itemView.findViewById(com.judas.reaching.velvet.R.id.imgFilter);
            this.name = (TextView) itemView.findViewById(com.judas.reaching.velvet.R.id.txtName);
        }
    }

    /**
     * The activity itself is the listener: if it does not implement OnFilterSelectListener, the
     * cast throws ClassCastException when the adapter is built.
     */
    public FilterAdapter(Activity activity, ArrayList<Filtereffect> filters) {
        this.filters = filters;
        this.activity = activity;
        this.listener = (OnFilterSelectListener) activity;
    }

    /**
     * Unselected borders are INVISIBLE rather than GONE, so every row keeps the same size whether
     * marked or not. Only the image, not the whole row, takes the click.
     */
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.image.setImageResource(this.filters.get(position).getImgFilterID());
        holder.name.setText(this.filters.get(position).getFilterName());
        if (position == Integer.parseInt(this.selectedPosition)) {
            holder.border.setVisibility(View.VISIBLE);
        } else {
            holder.border.setVisibility(View.INVISIBLE);
        }
        holder.image.setOnClickListener(new FilterClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }

    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_filter, parent, false));
    }
}
