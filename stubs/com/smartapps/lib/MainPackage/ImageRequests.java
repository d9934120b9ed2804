// Stand-in for the smartapps image requests entry: the same Glide-backed loader as ImageLoader.with.
package com.smartapps.lib.MainPackage;

import android.content.Context;

public final class ImageRequests {
    public static ImageLoader with(Context context) {
        return ImageLoader.with(context);
    }
}
