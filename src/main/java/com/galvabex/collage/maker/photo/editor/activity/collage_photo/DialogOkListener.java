/*
 * Closes the picker when OK is pressed on its media-error alert, which is not cancelable, so this
 * is the only way out of it.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.content.DialogInterface;

class DialogOkListener implements DialogInterface.OnClickListener {
    final ImageSelectForCollageActivity activity;

    DialogOkListener(ImageSelectForCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
