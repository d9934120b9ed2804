/*
 * Binds an Application list to a RecyclerView using row_ads items. onCreateViewHolder inflates a
 * row and caches its imgFront and name views in an AppViewHolder. onBindViewHolder then loads the
 * icon into that image, sets the name, and puts an AdClickListener carrying this adapter and the
 * position on the image only. Taps elsewhere in the row are therefore not handled here.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.smartapps.lib.MainPackage.ImageLoader;
import com.smartapps.lib.MainPackage.ImageRequest;
import com.smartapps.lib.models.Application;

import java.util.List;

public class AppRecyclerAdapter extends RecyclerView.Adapter<AppRecyclerAdapter.AppViewHolder> {
    Context context;
    List<Application> applications;

    public AppRecyclerAdapter(Context context, List<Application> applications) {
        this.context = context;
        this.applications = applications;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row takes its layout params from
        // parent while RecyclerView itself attaches it.
        View itemView = LayoutInflater.from(context).inflate(LayoutIds.row_ads, parent, false);
        return new AppViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AppViewHolder holder, final int position) {
        ImageRequest<Drawable> request = ImageLoader.with(context).load(applications.get(position).getIcon());
        request.centerCrop();
        request.placeholder(DrawableIds.placeholder);
        request.skipMemoryCache(true);
        // Runs on every bind because holders are reused across positions, so each reuse must start
        // a load for the new item.
        request.into(holder.imageFront);

        holder.nameView.setText(applications.get(position).getAppName());

        holder.imageFront.setOnClickListener(new AdClickListener(this, position));
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id; RecyclerView consults getItemId only when stable ids
        // are enabled.
        return position;
    }

    @Override
    public int getItemCount() {
        return applications.size();
    }

    /**
     * Looks the two views up once per created row, so binding avoids a findViewById call for each
     * position.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {

        ImageView imageFront;
        TextView nameView;

        public AppViewHolder(View itemView) {
            super(itemView);
            imageFront = itemView.findViewById(ViewIds.imgFront);
            nameView = itemView.findViewById(ViewIds.name);
        }
    }
}
