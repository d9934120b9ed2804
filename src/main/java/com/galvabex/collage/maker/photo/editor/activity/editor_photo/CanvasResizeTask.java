/*
 * Sets originalImage's layout params to backImage's width and height, then dismisses the stored
 * progress dialog via AppUtils once the size is set.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.app.ProgressDialog;
import android.widget.FrameLayout;

import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

class CanvasResizeTask implements Runnable {
    final Photo_Editor_Activity activity;
    final ProgressDialog acceptTask ;

    CanvasResizeTask(Photo_Editor_Activity logEvent, ProgressDialog progressDialog) {
        this.activity = logEvent ;
        this.acceptTask = progressDialog ;
    }

    @Override
    public void run() {
        // If backImage has not been laid out yet, both values are 0 and originalImage collapses; a
        // 640x480 backImage gives 640x480.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(activity.backImage.getWidth(), activity.backImage.getHeight());
        activity.originalImage.setLayoutParams(layoutParams);
        AppUtils.dismissDialogSafely(acceptTask);
    }
}
