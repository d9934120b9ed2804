/*
 * Shows gradient image thumbnails loaded from the app's assets in a RecyclerView, with a border on
 * the selected one. The selection is kept as the string given to setSelectedPosition, empty
 * meaning none.
 */
package com.galvabex.collage.maker.photo.editor.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.judas.reaching.velvet.R;

import java.util.ArrayList;

public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.GradientViewHolder> {
    Activity activity;
    /**
     * File names of gradient images, relative to the assets gradient folder.
     */
    ArrayList<String> gradients;
    String selectedPosition = "";

    public class GradientViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout border;
        ImageView image;

        public GradientViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(com.judas.reaching.velvet.R.id.imageView);
            this.border = (RelativeLayout) view.findViewById(com.judas.reaching.velvet.R.id.border);
        }
    }

    public GradientAdapter(Activity activity, ArrayList<String> arrayList) {
        this.activity = activity;
        this.gradients = arrayList;
    }

    @Override
    public void onBindViewHolder(GradientViewHolder gradientViewHolder, int position) {
        RelativeLayout relativeLayout;
        // INVISIBLE keeps the border's space.
        int visibility = View.INVISIBLE;
        // Empty is checked before parseInt; any non-empty selection must be a decimal index, or
        // parseInt throws when a row binds.
        if (this.selectedPosition.equals("") || position != Integer.parseInt(this.selectedPosition)) {
            relativeLayout = gradientViewHolder.border;
        } else {
            relativeLayout = gradientViewHolder.border;
            visibility = View.VISIBLE;
        }
        relativeLayout.setVisibility(visibility);
        Glide.with(this.activity).load(Uri.parse("file:///android_asset/gradient/" + this.gradients.get(position))).into(gradientViewHolder.image);
    }

    /**
     * Stores the string as is and does not rebind rows; the adapter has to be refreshed for the
     * border to move.
     */
    public void setSelectedPosition(String position) {
        this.selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return this.gradients.size();
    }

    @Override
    public GradientViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GradientViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_gradient, viewGroup, false));
    }
}
