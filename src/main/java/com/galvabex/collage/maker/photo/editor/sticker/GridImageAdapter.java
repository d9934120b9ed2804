/*
 * Feeds one page of the sticker grid from a list of image paths. Items run from firstImage up to
 * pageSize or the list end. Each cell loads its path through ImageRequests with a placeholder and
 * records its absolute index on the ImageView. A tap decodes that file into a drawable and passes
 * it to the photo editor when the context is that activity, and to the collage grid otherwise.
 */
package com.galvabex.collage.maker.photo.editor.sticker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galvabex.collage.maker.photo.editor.activity.collage_photo.Photo_Collage_Grid_Activity;
import com.galvabex.collage.maker.photo.editor.activity.editor_photo.Photo_Editor_Activity;
import com.judas.reaching.velvet.R;
import com.smartapps.lib.MainPackage.ImageRequest;
import com.smartapps.lib.MainPackage.ImageRequests;

import java.util.ArrayList;

public class GridImageAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * Scratch index overwritten on every getView call; only meaningful inside one call.
	 */
	int currentIndex;
	private ArrayList<String> topics;
	private Context context;

	/**
	 * Absolute index of this page's first item in topics.
	 */
	private int firstImage = 0;
	private int pageSize = -1;
	/**
	 * Cached list size, zero when no list was given.
	 */
	private int total = 0;

    public GridImageAdapter(Activity activity, ArrayList<String> topics, int firstImage,int pageSize) {
		this.topics = topics;
		this.context = activity;
		this.firstImage = firstImage;
		this.pageSize = pageSize;
		total = (topics != null) ? topics.size() : 0;
	}

    @Override
	public int getCount() {
        // Last page yields the remainder: with 25 items, firstImage 24 and pageSize 12, 36 >= 25
        // gives 1; with firstImage 0 it gives 12.
        return firstImage + pageSize >= total?total-firstImage:pageSize;
	}

    @Override
	public String getItem(int position) {
		return null;
	}

    @Override
	public long getItemId(int position) {
		// Ids are absolute list indexes, not page-relative positions.
		return firstImage + position;
	}

	class ViewHolder
	{
	   ImageView imageView;
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		ViewHolder holder = null;
        int count = this.topics.size();
		if(convertView == null)
		{
		    convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.griditem, null);
			holder = new ViewHolder();
			holder.imageView = convertView.findViewById(R.id.imgGridItem);
		}
		else
		{
			holder = (ViewHolder)convertView.getTag();
		}
		if (holder != null) {
            currentIndex = position + firstImage;
            // Clamps the absolute index to 0..count-1, so a position past the end shows the last
            // image instead of failing.
            currentIndex = currentIndex < 0 ? 0 : currentIndex;
            currentIndex = currentIndex >= count ? count-1 : currentIndex;
            try {
                // Load errors are caught and printed, so one bad entry leaves the cell on its
                // placeholder instead of breaking the grid.
                ImageRequest<Drawable> rq = ImageRequests.with(context).load(this.topics.get(currentIndex));
                rq.placeholder(R.drawable.placeholder);
                rq.into(holder.imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.imageView.setOnClickListener(this);
			// The absolute index is stored under the imgGridItem key so onClick can find the
			// tapped path.
			holder.imageView.setTag(R.id.imgGridItem, currentIndex);
		}
		convertView.setTag(holder);
		return convertView;
	}

    @Override
	public void onClick(View view) {
		if (view != null && view.getTag(R.id.imgGridItem) != null) {
			// The tag is the boxed int from getView, turned back via its string form.
			int pos = Integer.parseInt(view.getTag(R.id.imgGridItem).toString());
            Bitmap bitmap = null;
            try {
                // Entries are read as file paths; decode errors are caught and printed.
                bitmap = BitmapFactory.decodeFile(this.topics.get(pos));
            } catch (Exception e) {
                e.printStackTrace();
            }

            Drawable d= new BitmapDrawable(context.getResources(),bitmap);
			// Choice depends only on the context's type; every other context goes to the collage
			// grid activity.
			if(context instanceof Photo_Editor_Activity)
				Photo_Editor_Activity.addSticker(d);
			else
				Photo_Collage_Grid_Activity.addStickerDrawable(d);
		}
	}
}
