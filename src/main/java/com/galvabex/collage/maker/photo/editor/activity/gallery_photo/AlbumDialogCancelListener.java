/*
 * Dialog click listener with an empty onClick, so choosing its button runs no code of its own.
 */
package com.galvabex.collage.maker.photo.editor.activity.gallery_photo;

import android.app.Activity;
import android.content.DialogInterface;

class AlbumDialogCancelListener implements DialogInterface.OnClickListener {
    final Activity activity;

    AlbumDialogCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
