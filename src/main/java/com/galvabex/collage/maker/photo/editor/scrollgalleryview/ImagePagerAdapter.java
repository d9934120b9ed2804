/*
 * Pager adapter that builds a fresh ImageFragment for each position from a list of LoaderHolders.
 * Each fragment receives the shared zoom flag through its argument bundle and, when set, the
 * shared toggle callback. The page count is the list size, so pages map one to one onto holders.
 */
package com.galvabex.collage.maker.photo.editor.scrollgalleryview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private List<LoaderHolder> fragments = null;
    private boolean zoom = false;
    private ScrollGalleryView.ToggleCallback clickListener;

    public ImagePagerAdapter(FragmentManager fm, List<LoaderHolder> fragments, boolean zoom,
                             ScrollGalleryView.ToggleCallback clickListener) {
        super(fm);
        this.fragments = fragments;
        this.zoom = zoom;
        this.clickListener = clickListener;
    }

    /**
     * Zoom goes into the arguments bundle, while the holder and click callback are handed over
     * through setters.
     */
    private Fragment createFragment(LoaderHolder loaderHolder) {
        ImageFragment imageFragment = new ImageFragment();
        imageFragment.setLoaderHolder(loaderHolder);
        if (clickListener != null) {
            imageFragment.setClickListener(clickListener);
        }
        Bundle args = new Bundle();
        args.putBoolean("zoom", zoom);
        imageFragment.setArguments(args);
        return imageFragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past the list end give null; since getCount equals the list size, the pager
        // should not request them.
        return position < fragments.size() ? createFragment(fragments.get(position)) : null;
    }

}
