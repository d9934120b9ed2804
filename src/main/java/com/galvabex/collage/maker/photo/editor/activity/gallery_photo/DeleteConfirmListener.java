/*
 * Handles the positive button of the full-screen viewer's delete dialog: the path at the pager's
 * current page is deleted, then its media-store entry is removed through the activity.
 */
package com.galvabex.collage.maker.photo.editor.activity.gallery_photo;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

/**
 * Deletes the pager's current image, then reopens My Album so that it lists what is left.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final Full_Screen_Photo_Activity activity;

    DeleteConfirmListener(Full_Screen_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(activity.imagePaths.get(activity.galleryView.getCurrentItem()));
        file.delete();
        activity.deleteFromMediaStore(activity.getContentResolver(), file);
        // CLEAR_TOP closes any activities above an existing album screen in the task.
        activity.startActivity(new Intent(activity, My_Album_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }
}
