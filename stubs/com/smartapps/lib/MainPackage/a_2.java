// Stand-in for the smartapps image loader entry under its obfuscated name: a_2.a(ctx).a(x).a(view) is with/load/into.
package com.smartapps.lib.MainPackage;

import android.content.Context;

public final class a_2 {
    public static ImageLoader a(Context context) {
        return ImageLoader.with(context);
    }
}
