/*
 * Splits a list of sticker paths into grid-sized pages and creates one sticker ImageFragment per
 * page. Page size is columns times rows from integer resources. Each fragment receives the whole
 * list plus its starting index and item count, and slices its own items.
 */
package com.galvabex.collage.maker.photo.editor.sticker;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.judas.reaching.velvet.R;

import java.util.ArrayList;

public class StickerPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<String> items;
    private Resources resources;

    private int itemsPerPage = 0;
    private int pageCount = 0;

    public StickerPagerAdapter(FragmentManager fm, ArrayList<String> sticlist, Resources res) {
        super(fm);
        items = sticlist;
        resources = res;
        // Must run before getCount is queried, as both page fields start at 0.
        this.computePages();
    }

    /**
     * Ceiling division: 25 items at 12 per page give 2 full pages plus 1 for the remainder, so 3;
     * a null list gives one page.
     */
    void computePages() {
        if (items == null) {
            itemsPerPage = 1;
            pageCount = 1;
        } else {
            int noOfItems = items.size();
            int columnCount = resources.getInteger(R.integer.sticker_grid_columns);
            int rowCount = resources.getInteger(R.integer.sticker_grid_rows);
            itemsPerPage = columnCount * rowCount;
            pageCount = noOfItems / itemsPerPage;
            pageCount += noOfItems % itemsPerPage != 0 ? 1 : 0;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // Page 2 with 12 per page starts at index 24.
        args.putInt("firstImage", position * itemsPerPage);
        int imageCount = itemsPerPage;
        // Only the final page may be short: 25 % 12 = 1 item, while 24 items give remainder 0 and
        // keep a full page.
        if (position == (pageCount - 1)) {
            // OK, it's the last page. Shall we pass the rest or a full page?
            int over = items == null ? 0 : items.size() % itemsPerPage;
            imageCount = over > 0 ? over : imageCount;
        }
        args.putInt("imageCount", imageCount);
        // The whole list is passed; the page fragment uses firstImage to pick its part.
        args.putSerializable("topicList", items);

        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
