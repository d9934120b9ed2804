/*
 * Click handler for the cancel button on the sticker download screen. If the activity's download
 * task is still running, it stops it. Otherwise it closes the progress dialog and hides the blur
 * layout.
 */
package com.galvabex.collage.maker.photo.editor.activity;

import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

class DownloadCancelClickListener implements View.OnClickListener {

    final Sticker_Download_From_Server_Activity activity;

    DownloadCancelClickListener(Sticker_Download_From_Server_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        try {
            // A running task gets cancel(true), which asks it to stop with interruption, and then
            // handleCancel runs at once; this branch does not dismiss the dialog itself.
            // Exceptions are printed and sent to Crashlytics rather than thrown out of onClick.
            if (activity.downloadTask.isDownloading) {

                activity.downloadTask.cancel(true);
                activity.downloadTask.handleCancel();
            } else {

                AppUtils.dismissDialogSafely(activity.progressDialog);
                activity.blurLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

}
