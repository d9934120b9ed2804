/*
 * Show listener whose onShow body is empty, so showing the dialog does no extra work here.
 */
package com.galvabex.collage.maker.photo.editor.activity.gallery_photo;

import android.content.DialogInterface;

class AlbumDialogShowListener implements DialogInterface.OnShowListener {
    final My_Album_Activity activity;

    AlbumDialogShowListener(My_Album_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }
}
