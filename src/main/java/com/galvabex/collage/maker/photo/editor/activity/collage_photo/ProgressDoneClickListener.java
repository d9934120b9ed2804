/*
 * Done button of the collage screen's download dialog. Through its ProgressDialogClickListener
 * holder, it dismisses the activity's downloadDialog and hides downloadOverlay, with no check on
 * the download task.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;

import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

class ProgressDoneClickListener implements View.OnClickListener {

    final ProgressDialogClickListener holder;

    ProgressDoneClickListener(ProgressDialogClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        AppUtils.dismissDialogSafely(holder.activity.downloadDialog);
        holder.activity.downloadOverlay.setVisibility(View.GONE);
    }

}
