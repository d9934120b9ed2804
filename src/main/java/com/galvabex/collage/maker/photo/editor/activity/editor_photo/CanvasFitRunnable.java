/*
 * Makes originalImage the same pixel size as backImage, then closes the progress dialog it was
 * given, so the dialog stays up until the new size has been applied.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.app.ProgressDialog;
import android.widget.FrameLayout;

import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

class CanvasFitRunnable implements Runnable {
    final Photo_Editor_Activity activity;
    final ProgressDialog progressDialog;

    CanvasFitRunnable(Photo_Editor_Activity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // The size is read from backImage at run time, so this must run after backImage is laid
        // out; for example, a 1080x720 backImage gives originalImage 1080x720.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.activity.backImage.getWidth(), this.activity.backImage.getHeight());
        this.activity.originalImage.setLayoutParams(layoutParams);
        AppUtils.dismissDialogSafely(this.progressDialog);
    }
}
