// Stand-in for the smartapps image loader: hands each request on to Glide.
package com.smartapps.lib.MainPackage;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class ImageLoader {
    private final RequestManager glide;

    private ImageLoader(RequestManager glide) {
        this.glide = glide;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public ImageRequest<Drawable> load(Object model) {
        return new ImageRequest<>(glide.load(model));
    }
}
