package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Makes mainLayoutRelative a square whose side matches the shorter side of topLayer.
 */
class GlobalLayoutSizer implements ViewTreeObserver.OnGlobalLayoutListener {
    final Photo_Editor_Activity activity;

    GlobalLayoutSizer(Photo_Editor_Activity logEvent) {
        this.activity = logEvent;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so the resize below does not trigger this listener again.
        this.activity.topLayer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Width and height are converted from px to dp and truncated. For example, density 2.0 and
        // 1080×1500 px give 540 and 750 dp, so 540 is kept.
        float measuredHeight = (float) ((int) (((float) this.activity.topLayer.getMeasuredWidth()) / Resources.getSystem().getDisplayMetrics().density));
        float measuredHeight2 = (float) ((int) (((float) this.activity.topLayer.getMeasuredHeight()) / Resources.getSystem().getDisplayMetrics().density));
        if (measuredHeight < measuredHeight2) {
            measuredHeight2 = measuredHeight;
        }
        // Unit 1 is dip. 540 dp at density 2.0 becomes 1080 px, used for both sides.
        int i = (int) TypedValue.applyDimension(1, measuredHeight2, this.activity.activity.getResources().getDisplayMetrics());
        int minHeight = (int) TypedValue.applyDimension(1, measuredHeight2, this.activity.activity.getResources().getDisplayMetrics());
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i, minHeight);
        this.activity.mainLayoutRelative.setLayoutParams(layoutParams);
    }
}
