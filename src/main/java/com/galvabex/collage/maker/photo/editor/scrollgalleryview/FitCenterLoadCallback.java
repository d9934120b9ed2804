/*
 * Load callback that switches the target ImageView to FIT_CENTER scaling once its image has
 * loaded, so scaling applies only to a successfully shown image.
 */
package com.galvabex.collage.maker.photo.editor.scrollgalleryview;

import android.widget.ImageView;

class FitCenterLoadCallback implements ImageLoader.LoadCallback {

    final ScrollGalleryView gallery;
    final ImageView imageView;

    FitCenterLoadCallback(ScrollGalleryView gallery, ImageView imageView) {
        this.gallery = gallery;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        // Apply fit center type when image is successfully loaded
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

}
