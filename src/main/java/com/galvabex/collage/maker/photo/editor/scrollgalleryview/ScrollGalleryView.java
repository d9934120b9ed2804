/*
 * Builds a full-size image pager over a thumbnail strip from one inflated layout. Setup must run
 * in order: setThumbnailSize and setZoom first, then setFragmentManager, which creates the pager
 * adapter around mediaList, then addMedia, which notifies that adapter. The pager's page listener
 * and every thumbnail's click listener are given this view, and adjustCheckedPosition keeps the
 * highlight on one thumbnail.
 */
package com.galvabex.collage.maker.photo.editor.scrollgalleryview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.judas.reaching.velvet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of full-size images over a horizontal strip of thumbnails. A thumbnail's id is its
 * position; the checked thumbnail follows the pager's current page.
 */
public class ScrollGalleryView extends LinearLayout {

    HackyViewPager viewPager;
    LinearLayout thumbnailContainer;
    private final HorizontalScrollView thumbnailScroll;
    private final List<LoaderHolder> mediaList = new ArrayList<>();
    private ImagePagerAdapter pagerAdapter;
    private int thumbnailSize;
    private boolean zoom;
    boolean toggleEnabled;
    boolean expanded;
    ToggleCallback toggleCallback;

    public interface ToggleCallback {
        void onToggle();
    }

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.scroll_gallery_view, this, true);
        viewPager = findViewById(R.id.viewPager);
        thumbnailScroll = findViewById(R.id.thumbnailScroll);
        thumbnailContainer = findViewById(R.id.thumbnailContainer);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    public ScrollGalleryView setThumbnailSize(int thumbnailSize) {
        this.thumbnailSize = thumbnailSize;
        return this;
    }

    public ScrollGalleryView setZoom(boolean zoom) {
        this.zoom = zoom;
        return this;
    }

    public ScrollGalleryView setFragmentManager(FragmentManager fragmentManager) {
        // zoom is copied into the adapter now, so a setZoom call after this has no effect on it.
        pagerAdapter = new ImagePagerAdapter(fragmentManager, mediaList, zoom, new ToggleListener(this));
        viewPager.setAdapter(pagerAdapter);
        return this;
    }

    public ScrollGalleryView addMedia(List<LoaderHolder> media) {
        for (LoaderHolder holder : media) {
            ImageView thumb = new ImageView(getContext());
            // The id is the index the holder gets in mediaList just below: the first thumbnail has
            // id 0, the third id 2, matching their pager pages.
            thumb.setId(mediaList.size());
            // Both sides come from setThumbnailSize; left unset they are 0 pixels.
            thumb.setLayoutParams(new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumb.setOnClickListener(new ThumbClickListener(this));
            thumbnailContainer.addView(thumb);
            mediaList.add(holder);
            holder.getLoader().loadThumb(getContext(), thumb, new FitCenterLoadCallback(this, thumb));
        }
        pagerAdapter.notifyDataSetChanged();
        // Highlights the thumbnail of the current page; getChildAt gives null when no thumbnail
        // sits at that index.
        adjustCheckedPosition(thumbnailContainer.getChildAt(viewPager.getCurrentItem()));
        return this;
    }

    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position, false);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /** Checks the given thumbnail, unchecks the others and scrolls the strip to it. */
    void adjustCheckedPosition(View checked) {
        for (int i = 0; i < thumbnailContainer.getChildCount(); i++) {
            View thumb = thumbnailContainer.getChildAt(i);
            // A null checked view matches no thumbnail, so all are dimmed.
            thumb.setSelected(thumb == checked);
            thumb.setAlpha(thumb == checked ? 1f : 0.5f);
        }
        if (checked != null) {
            // Posted so it runs after layout has set the widths. The target centres the thumbnail:
            // left 500, width 100 and a 400-wide strip give 500 - (400 - 100) / 2 = 350.
            thumbnailScroll.post(() -> thumbnailScroll.smoothScrollTo(
                    checked.getLeft() - (thumbnailScroll.getWidth() - checked.getWidth()) / 2, 0));
        }
    }
}
