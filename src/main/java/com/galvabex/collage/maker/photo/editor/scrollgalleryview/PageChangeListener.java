package com.galvabex.collage.maker.photo.editor.scrollgalleryview;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final ScrollGalleryView gallery;

    PageChangeListener(ScrollGalleryView gallery) {
        this.gallery = gallery;
    }


    /**
     * Page changes are ignored. The listener only keeps a reference to the gallery.
     */
    @Override
    public void onPageSelected(int position) {
    }

}
