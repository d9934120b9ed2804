/*
 * Finishes the collage activity when the dialog button this listener is attached to is pressed,
 * whatever button index is passed.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final Photo_Collage_Grid_Activity collageActivity;

    ExitDialogClickListener(Photo_Collage_Grid_Activity activity) {
        this.collageActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.collageActivity.finish();
    }
}
