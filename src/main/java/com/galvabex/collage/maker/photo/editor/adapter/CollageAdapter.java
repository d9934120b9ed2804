/*
 * Lists collage layout thumbnails in a RecyclerView, tinting the selected one with a different
 * color and reporting taps to the activity. The selection is a decimal string starting at "0", so
 * the first layout is highlighted at first; CollageItemClickListener updates it, rebinds all rows
 * and calls onCollageSelect.
 */
package com.galvabex.collage.maker.photo.editor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.judas.reaching.velvet.R;
import com.smartapps.lib.MainPackage.ImageLoader;
import com.galvabex.collage.maker.photo.editor.model.Collage;

import java.util.ArrayList;

public class CollageAdapter extends RecyclerView.Adapter<CollageAdapter.CollageViewHolder> {
    Activity activity;
    ArrayList<Collage> collages;
    OnCollageSelectListener listener;
    String selectedPosition = "0";

    public interface OnCollageSelectListener {
        void onCollageSelect(int position);
    }

    public class CollageViewHolder extends RecyclerView.ViewHolder {
        LinearLayout border;
        ImageView image;

        public CollageViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(com.judas.reaching.velvet.R.id.imageView);
            this.border = (LinearLayout) view.findViewById(com.judas.reaching.velvet.R.id.border);
        }
    }

    public CollageAdapter(Activity activity, ArrayList<Collage> arrayList) {
        this.collages = arrayList;
        this.activity = activity;
        // The activity must implement OnCollageSelectListener, or this cast throws
        // ClassCastException.
        this.listener = (OnCollageSelectListener) activity;
    }

    @Override
    public void onBindViewHolder(CollageViewHolder collageViewHolder, int position) {
        // Starts with the unselected color and switches to the selected one only when this row's
        // position equals the stored selection; both branches use the same image view and
        // activity.
        int colorRes = R.color.collage_unselected_color;
        ImageView imageView;
        Activity activity;
        if (position == Integer.parseInt(this.selectedPosition)) {
            imageView = collageViewHolder.image;
            activity = this.activity;
            colorRes = R.color.collage_selected_color;
        } else {
            imageView = collageViewHolder.image;
            activity = this.activity;
        }
        // The color filter tints the thumbnail, so selection shows as a color change rather than a
        // border.
        imageView.setColorFilter(ContextCompat.getColor(activity, colorRes));
        ImageLoader.with(this.activity).load(Integer.valueOf(this.collages.get(position).getThumb())).into(collageViewHolder.image);
        // Clicks are taken on the border container, with the position fixed at bind time.
        collageViewHolder.border.setOnClickListener(new CollageItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.collages.size();
    }

    @Override
    public CollageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CollageViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_collage, viewGroup, false));
    }
}
