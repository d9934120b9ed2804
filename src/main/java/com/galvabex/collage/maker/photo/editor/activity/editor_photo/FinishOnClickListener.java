/*
 * Finishes the picker when the Ok button of the storage-error dialog built in AlbumLoadTask is
 * pressed. It reaches the activity through the task's activity field.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final ImageSelectionForEditorActivity.AlbumLoadTask adapter;

    FinishOnClickListener(ImageSelectionForEditorActivity.AlbumLoadTask albumLoadTask) {
        adapter = albumLoadTask;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        adapter.activity.finish();
    }
}
