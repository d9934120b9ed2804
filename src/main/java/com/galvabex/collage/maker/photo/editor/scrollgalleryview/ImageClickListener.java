/*
 * Click handler for a gallery page's photo that forwards each click to the fragment's toggle
 * callback.
 */
package com.galvabex.collage.maker.photo.editor.scrollgalleryview;

import android.view.View;

class ImageClickListener implements View.OnClickListener {

    final ImageFragment fragment;

    ImageClickListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.clickListener.onToggle();
    }
}
