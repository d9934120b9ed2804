/*
 * Click handler on the collage grid screen that opens the sticker download screen when the network
 * check passes. It passes the current sticker directory and category index as extras, and
 * otherwise shows a toast.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galvabex.collage.maker.photo.editor.activity.Sticker_Download_From_Server_Activity;
import com.galvabex.collage.maker.photo.editor.utils.CollageDataProvider;

class StickerOpenClickListener implements View.OnClickListener {

    final Photo_Collage_Grid_Activity activity;

    StickerOpenClickListener(Photo_Collage_Grid_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (CollageDataProvider.isNetworkAvailable(activity)) {

            Intent startIntent = new Intent(activity,
                    Sticker_Download_From_Server_Activity.class);
            // The two extra keys differ in case, stickerdirectoryname and
            // stickerDirectoryposition, and must match what the receiving screen reads exactly.
            startIntent.putExtra("stickerdirectoryname",
                    activity.stickerDirectory);
            startIntent.putExtra("stickerDirectoryposition",
                    activity.stickerCategoryIndex);
            // Request code 259 is the value the grid screen's onActivityResult receives for this
            // launch. The result is not handled in this listener.
            activity.startActivityForResult(startIntent, 259);
        } else {

            Toast.makeText(activity, "Please check your internet connection !",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
