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
    List<Application> applications;

    public AppGridAdapter(Context context, List<Application> imageArray) {
        this.context = context;
        this.applications = imageArray;
    }

    @Override
    public int getCount() {
        // The list is held by reference, not copied. Changes to it show only after
        // notifyDataSetChanged().
        return applications.size();
    }

    @Override
    public Application getItem(int i) {
        return applications.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it changes when items are inserted or removed.
        return i;
    }

    /**
     * A recycled row arrives as view, so the icon, text and click listener are set on every call,
     * not just after inflating. Otherwise a row would keep showing a previous item.
     */
    @Override
    public View getView(final int i, View view, ViewGroup view_group) {

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (view == null) {
            view = mInflater.inflate(LayoutIds.row_appgrid, view_group, false);
        }

        ImageView imageIcon = view.findViewById(ViewIds.imgIcon);
        TextView txtAppName = view.findViewById(ViewIds.txtAppName);

        ImageRequest<Drawable> request = ImageLoader.with(context).load(applications.get(i).getIcon());
        request.centerCrop();
        request.placeholder(DrawableIds.placeholder);
        request.skipMemoryCache(true);
        request.into(imageIcon);

        txtAppName.setText(applications.get(i).getAppName());

        view.setOnClickListener(new AppClickListener(this, i));

        return view;
    }
}
