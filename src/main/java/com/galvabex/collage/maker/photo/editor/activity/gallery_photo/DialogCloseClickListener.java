/*
 * Click handler that holds one dialog, set at construction, and closes it on a click;
 * My_Album_Activity binds one to the close text of its details dialog.
 */
package com.galvabex.collage.maker.photo.editor.activity.gallery_photo;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

class DialogCloseClickListener implements View.OnClickListener {
    final Activity activity;
    final Dialog dialog;

    DialogCloseClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Closes only the dialog passed in at construction, through AppUtils.dismissDialogSafely.
     */
    @Override
    public void onClick(View view) {
        AppUtils.dismissDialogSafely(this.dialog);
    }
}
