/*
 * Click handler on the sticker download screen with the same effect as
 * DownloadDismissClickListener. It dismisses the progress dialog through
 * AppUtils.dismissDialogSafely and hides the blur layout, whatever the download task's state.
 */
package com.galvabex.collage.maker.photo.editor.activity;

import android.view.View;

import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

class DownloadHideClickListener implements View.OnClickListener {

    final Sticker_Download_From_Server_Activity activity;

    DownloadHideClickListener(Sticker_Download_From_Server_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        AppUtils.dismissDialogSafely(activity.progressDialog);
        activity.blurLayout.setVisibility(View.GONE);
    }

}
