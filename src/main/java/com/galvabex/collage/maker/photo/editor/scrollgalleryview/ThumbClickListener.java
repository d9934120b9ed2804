/*
 * Thumbnail click handler that marks the clicked thumbnail and smoothly scrolls the pager to the
 * page whose index is the thumbnail's view id.
 */
package com.galvabex.collage.maker.photo.editor.scrollgalleryview;

import android.view.View;

class ThumbClickListener implements View.OnClickListener {

    final ScrollGalleryView gallery;

    ThumbClickListener(ScrollGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View v) {
        // Select clicked item as current
        gallery.adjustCheckedPosition(v);
        // The view id doubles as the page index, so thumbnails must carry ids equal to their
        // positions.
        gallery.viewPager.setCurrentItem(v.getId(), true);
    }
}
