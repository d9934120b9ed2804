// Stand-in for the smartapps image request: a Glide request builder.
package com.smartapps.lib.MainPackage;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

public final class ImageRequest<T> {
    private RequestBuilder<T> builder;

    ImageRequest(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public ImageRequest<T> centerCrop() {
        builder = builder.centerCrop();
        return this;
    }

    public ImageRequest<T> placeholder(int resourceId) {
        builder = builder.placeholder(resourceId);
        return this;
    }

    public ImageRequest<T> skipMemoryCache(boolean skip) {
        builder = builder.skipMemoryCache(skip);
        return this;
    }

    public void into(ImageView view) {
        builder.into(view);
    }
}
