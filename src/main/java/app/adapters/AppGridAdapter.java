/*
 * Binds a list of Application objects to grid cells for an AdapterView. getView either inflates a
 * row_appgrid cell or reuses one it is given. It then loads the item's icon into the cell's image
 * through ImageLoader and sets the app name. Last, it attaches an AppClickListener that carries
 * this adapter and the position.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.smartapps.lib.MainPackage.ImageLoader;
import com.smartapps.lib.MainPackage.ImageRequest;
import com.smartapps.lib.models.Application;

import java.util.List;

public class AppGridAdapter extends BaseAdapter {
    Context context;
    /**
     * Held by reference, not copied, so the caller's later changes show up on the next getCount
     * and getView. An AdapterView normally learns of them only after notifyDataSetChanged.
     */
    List<Application> applications;

    public AppGridAdapter(Context context, List<Application> applications) {
        this.context = context;
        this.applications = applications;
    }

    @Override
    public int getCount() {
        return applications.size();
    }

    @Override
    public Application getItem(int position) {
        return applications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot, not an application, and it shifts
        // when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A non-null view is a recycled cell still showing another position. That is why the icon,
        // the name and the listener below are all set again on every call.
        if (view == null) {
            view = inflater.inflate(LayoutIds.row_appgrid, parent, false);
        }

        ImageView imageIcon = view.findViewById(ViewIds.imgIcon);
        TextView txtAppName = view.findViewById(ViewIds.txtAppName);

        ImageRequest<Drawable> request = ImageLoader.with(context).load(applications.get(position).getIcon());
        request.centerCrop();
        request.placeholder(DrawableIds.placeholder);
        request.skipMemoryCache(true);
        request.into(imageIcon);

        txtAppName.setText(applications.get(position).getAppName());

        // A new listener is made on each bind so that a recycled cell reports its current
        // position, not the one it was first built for.
        view.setOnClickListener(new AppClickListener(this, position));

        return view;
    }
}
