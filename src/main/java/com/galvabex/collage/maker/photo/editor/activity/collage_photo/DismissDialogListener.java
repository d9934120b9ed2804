/*
 * Dialog button handler on the collage grid screen that only dismisses the dialog it was clicked
 * in. The activity reference it keeps is never read.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final Photo_Collage_Grid_Activity activity;

    DismissDialogListener(Photo_Collage_Grid_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }

}
