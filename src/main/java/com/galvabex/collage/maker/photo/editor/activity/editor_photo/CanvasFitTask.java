/*
 * Copies backImage's width and height onto originalImage as FrameLayout layout params, then
 * dismisses the stored progress dialog through AppUtils once the size is set.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.app.ProgressDialog;
import android.widget.FrameLayout;

import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

class CanvasFitTask implements Runnable {
    final Photo_Editor_Activity activity;
    final ProgressDialog acceptTask ;

    CanvasFitTask(Photo_Editor_Activity logEvent, ProgressDialog progressDialog) {
        this.activity = logEvent ;
        this.acceptTask = progressDialog ;
    }

    @Override
    public void run() {
        // A backImage not yet laid out reports 0 by 0, which would give originalImage zero size; a
        // 1200x800 backImage gives 1200x800.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(activity.backImage.getWidth(), activity.backImage.getHeight());
        activity.originalImage.setLayoutParams(layoutParams);
        AppUtils.dismissDialogSafely(acceptTask);
    }
}
