/*
 * Deletes the image at the activity's selectedPosition once the dialog is confirmed, then
 * relaunches the activity with its own intent so the grid is rebuilt.
 */
package com.galvabex.collage.maker.photo.editor.activity.gallery_photo;

import android.content.DialogInterface;

import java.io.File;

class AlbumDeleteConfirmListener implements DialogInterface.OnClickListener {
    final My_Album_Activity activity;

    AlbumDeleteConfirmListener(My_Album_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {


    File file = new File(this.activity.imageList.get(this.activity.selectedPosition));
    // A missing file is skipped, but the relaunch below still runs.
    if(file.exists()) {
        this.activity.deleteFromMediaStore(this.activity.getContentResolver(), file);
    }
        this.activity.adapter.notifyDataSetChanged();
        this.activity.finish();
        // Passing 0 and 0 turns off the close and open animations around the restart.
        this.activity.overridePendingTransition(0, 0);
        this.activity.startActivity(this.activity.getIntent());
        this.activity.overridePendingTransition(0, 0);
    }
}
