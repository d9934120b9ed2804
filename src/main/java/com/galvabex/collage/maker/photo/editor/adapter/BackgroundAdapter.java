/*
 * Binds a list of backgrounds into RecyclerView rows showing a title and an image, with a border
 * shown only on the selected row. The selection is kept as a decimal string and compared with each
 * bound position; it starts at "0", so the first row is marked until setSelectedPosition changes
 * it.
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
import com.smartapps.lib.MainPackage.ImageLoader;
import com.galvabex.collage.maker.photo.editor.model.Background;

import java.util.ArrayList;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {

    ArrayList<Background> backgrounds;
    String selectedPosition = "0";
    Activity activity;

    public BackgroundAdapter(Activity context, ArrayList<Background> list) {
        this.backgrounds = list;
        this.activity = context;
    }

    /**
     * Only stores the index; rows show the new border after the adapter is rebound, which this
     * method does not trigger.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = String.valueOf(pos);
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder backgroundHolder, int position) {
        // INVISIBLE hides the border but keeps its space, so rows don't change size when the
        // selection moves.
        if (position == Integer.parseInt(selectedPosition)) {
            backgroundHolder.border.setVisibility(View.VISIBLE);
        } else {
            backgroundHolder.border.setVisibility(View.INVISIBLE);
        }
        backgroundHolder.title.setText(backgrounds.get(position).getTitle());
        // getImage is boxed and loaded as a resource id through ImageLoader.
        ImageLoader.with(activity).load(Integer.valueOf(backgrounds.get(position).getImage())).into(backgroundHolder.image);
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent and attachToRoot false applies the layout params without
        // adding the view, leaving RecyclerView to attach it.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_background, viewGroup, false);
        return new BackgroundViewHolder(itemView);
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        RelativeLayout border;

        public BackgroundViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(com.judas.reaching.velvet.R.id.imgBackground);
            title = (TextView) itemView.findViewById(com.judas.reaching.velvet.R.id.txtName);
            border = (RelativeLayout) itemView.findViewById(com.judas.reaching.velvet.R.id.border);
        }
    }
}
