/*
 * One page of the sticker picker. onCreate reads the path list and start index from arguments,
 * derives items per page from the grid column and row resources, and aligns the start to a page
 * boundary. onActivityCreated finds the grid and registers ColumnWidthLayoutListener, which later
 * builds the adapter from these package-visible fields.
 */
package com.galvabex.collage.maker.photo.editor.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.judas.reaching.velvet.R;

import java.util.ArrayList;

public class ImageFragment extends Fragment {

	int num;

    ArrayList<String> topics;

    int firstImage = 0;
    int itemsPerPage = -1;

	GridView gridView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onCreateView has already returned the inflated layout.
        gridView = getView().findViewById(R.id.gridView);
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ColumnWidthLayoutListener(this));
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Bundle args = getArguments();
		// Defaults to 0 when the fragment has no arguments.
		num = (args != null) ? args.getInt("num") : 0;

        // Avoid NPE
        if (args != null) {
            // StickerPagerAdapter puts the full path list under this key, not just this page's
            // slice.
            topics = (ArrayList<String>) args.getSerializable("topicList");
            firstImage = args.getInt("firstImage");
        }
        int columnCount = getResources().getInteger(R.integer.sticker_grid_columns);
        int rowCount = getResources().getInteger(R.integer.sticker_grid_rows);
        itemsPerPage = columnCount * rowCount;
        // Rounds down to a page start: with 4 columns and 3 rows, 12 per page, a start of 14
        // becomes 12.
        firstImage = (firstImage / itemsPerPage) * itemsPerPage;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {


		return inflater.inflate(R.layout.gridview, container, false);
	}





}
