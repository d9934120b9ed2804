/*
 * Page listener that relies on thumbnail child index matching page position to mark the selected
 * page's thumbnail.
 */
package com.galvabex.collage.maker.photo.editor.scrollgalleryview;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final ScrollGalleryView gallery;

    PageChangeListener(ScrollGalleryView gallery) {
        this.gallery = gallery;
    }


    /**
     * Keeps the checked thumbnail in step with the selected page.
     */
    @Override
    public void onPageSelected(int position) {
        gallery.adjustCheckedPosition(gallery.thumbnailContainer.getChildAt(position));
    }

}
