/*
 * Contract for filling an ImageView with a thumbnail or full image, reporting completion through
 * LoadCallback.onSuccess.
 */
package com.galvabex.collage.maker.photo.editor.scrollgalleryview;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void loadThumb(Context context, ImageView imageView, LoadCallback loadCallback);
    void loadImage(Context context, ImageView imageView, LoadCallback loadCallback);

    interface LoadCallback {
        void onSuccess();
    }

}
