/*
 * Dialog button handler on the collage grid screen that closes the dialog and then calls the
 * activity's saveCollage.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.content.DialogInterface;

class DismissAndReloadListener implements DialogInterface.OnClickListener {

    final Photo_Collage_Grid_Activity activity;

    DismissAndReloadListener(Photo_Collage_Grid_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        // Dismiss runs first, so the dialog is already closed when saving begins.
        activity.saveCollage();
    }

}
