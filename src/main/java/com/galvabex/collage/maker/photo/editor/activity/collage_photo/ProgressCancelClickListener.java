/*
 * Cancel button of the collage screen's download dialog. It reaches the activity through the
 * ProgressDialogClickListener that created it, then either stops a running download or closes the
 * dialog and overlay.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

class ProgressCancelClickListener implements View.OnClickListener {

    final ProgressDialogClickListener holder;

    ProgressCancelClickListener(ProgressDialogClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        try {
            // While downloading, cancel(true) asks the task to stop with interruption and
            // handleCancel runs at once. This branch does not dismiss the dialog itself.
            // Exceptions go to the stack trace and Crashlytics.
            if (holder.activity.downloadTask.isDownloading) {

                holder.activity.downloadTask.cancel(true);
                holder.activity.downloadTask.handleCancel();
            } else {

                AppUtils.dismissDialogSafely(holder.activity.downloadDialog);
                holder.activity.downloadOverlay.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

}
