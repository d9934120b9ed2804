/*
 * Loads the image at one file path into a view through Glide; loadThumb simply calls loadImage, so
 * thumbnails and full pages use the same request.
 */
package com.galvabex.collage.maker.photo.editor.activity.gallery_photo;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvabex.collage.maker.photo.editor.scrollgalleryview.ImageLoader;

/**
 * Loads one image file, as thumbnail or full page, through Glide.
 */
class PhotoImageLoader implements ImageLoader {
    final String path;

    PhotoImageLoader(Context context, String path) {
        this.path = path;
    }

    @Override
    public void loadThumb(Context context, ImageView imageView, LoadCallback loadCallback) {
        loadImage(context, imageView, loadCallback);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, LoadCallback loadCallback) {
        Glide.with(context).load(path).into(imageView);
        // Called as soon as the request is made, before Glide has delivered the image.
        loadCallback.onSuccess();
    }
}
