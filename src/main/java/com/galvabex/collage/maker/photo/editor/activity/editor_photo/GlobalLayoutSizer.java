/*
 * Once topLayer has been laid out, makes mainLayoutRelative a square whose side is the shorter of
 * topLayer's measured width and height, computed through whole dp values.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class GlobalLayoutSizer implements ViewTreeObserver.OnGlobalLayoutListener {
    final Photo_Editor_Activity activity;

    GlobalLayoutSizer(Photo_Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first so it runs once; the new layout params set below start
        // another layout pass that would otherwise call it again.
        this.activity.topLayer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Pixels become dp with the fraction dropped: 1080 px by 1500 px at density 2.0 gives 540
        // and 750 dp, and the smaller value, 540, becomes the side.
        float widthDp = (int) (this.activity.topLayer.getMeasuredWidth() / Resources.getSystem().getDisplayMetrics().density);
        float sideDp = (int) (this.activity.topLayer.getMeasuredHeight() / Resources.getSystem().getDisplayMetrics().density);
        if (widthDp < sideDp) {
            sideDp = widthDp;
        }
        // 540 dp at density 2.0 becomes 1080 px, used for both sides.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sideDp, this.activity.activity.getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sideDp, this.activity.activity.getResources().getDisplayMetrics());
        // Width and height both come from sideDp, so the result is always square.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        this.activity.mainLayoutRelative.setLayoutParams(layoutParams);
    }
}
