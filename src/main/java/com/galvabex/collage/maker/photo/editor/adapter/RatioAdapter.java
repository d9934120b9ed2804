/*
 * Shows aspect-ratio choices, each a title and a drawable icon from a Ratio. The selected one is
 * tinted with AppUtils.selectedColorRes and the rest with AppUtils.unselectedColorRes. The adapter
 * attaches no click handlers; the owner moves the selection with setSelectedPosition and must
 * rebind the list itself.
 */
package com.galvabex.collage.maker.photo.editor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.judas.reaching.velvet.R;
import com.galvabex.collage.maker.photo.editor.model.Ratio;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

import java.util.ArrayList;

public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.RatioViewHolder> {
    Activity activity;
    ArrayList<Ratio> ratios;
    /**
     * Starts at "0", so the first ratio is tinted as selected before any change; "" would leave
     * every row unselected.
     */
    String selectedPosition = "0";

    public class RatioViewHolder extends RecyclerView.ViewHolder {
        LinearLayout border;
        ImageView icon;
        TextView ratioText;

        public RatioViewHolder(View itemView) {
            super(itemView);
            this.ratioText = (TextView) itemView.findViewById(com.judas.reaching.velvet.R.id.textRatio);
            this.border = (LinearLayout) itemView.findViewById(com.judas.reaching.velvet.R.id.border);
            this.icon = (ImageView) itemView.findViewById(com.judas.reaching.velvet.R.id.imageView);
        }
    }

    public RatioAdapter(Activity activity, ArrayList<Ratio> ratios) {
        this.ratios = ratios;
        this.activity = activity;
    }

    /**
     * Stores the index as a string without notifying the adapter, so the tint changes only on the
     * next rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = String.valueOf(selectedPosition);
    }

    /**
     * With selectedPosition "1", row 1 gets the selected color on icon and text and all other rows
     * get the unselected one. The ImageView's color filter stays in place for the icon Glide loads
     * afterwards.
     */
    public void onBindViewHolder(RatioViewHolder holder, int position) {
        if (this.selectedPosition.equals("") || position != Integer.parseInt(this.selectedPosition)) {
            holder.icon.setColorFilter(ContextCompat.getColor(this.activity, AppUtils.unselectedColorRes));
            holder.ratioText.setTextColor(ContextCompat.getColor(this.activity, AppUtils.unselectedColorRes));
        } else {
            holder.icon.setColorFilter(ContextCompat.getColor(this.activity, AppUtils.selectedColorRes));
            holder.ratioText.setTextColor(ContextCompat.getColor(this.activity, AppUtils.selectedColorRes));
        }
        holder.ratioText.setText(this.ratios.get(position).getTitle());
        // The drawable id is boxed to Integer so Glide loads it as a resource id.
        Glide.with(this.activity).load(Integer.valueOf(this.ratios.get(position).getImage())).into(holder.icon);
    }

    public int getItemCount() {
        return this.ratios.size();
    }

    public RatioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RatioViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_ratio, parent, false));
    }
}
