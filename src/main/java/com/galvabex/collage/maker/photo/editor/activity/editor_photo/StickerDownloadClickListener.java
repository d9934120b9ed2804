/*
 * Opens the sticker download screen for the editor's current sticker directory, passing its name
 * and index as extras. This happens only when a network is available; otherwise a short toast asks
 * the user to check the connection.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galvabex.collage.maker.photo.editor.activity.Sticker_Download_From_Server_Activity;
import com.galvabex.collage.maker.photo.editor.utils.CollageDataProvider;

class StickerDownloadClickListener
        implements View.OnClickListener
{
    final Photo_Editor_Activity activity;

    StickerDownloadClickListener(Photo_Editor_Activity activity)
    {
        this.activity=activity;
    }

    public void onClick(View view)
    {
        if (CollageDataProvider.isNetworkAvailable(activity))
        {
            Intent intent = new Intent(activity, Sticker_Download_From_Server_Activity.class);
            intent.putExtra("stickerdirectoryname",activity.stickerDirectoryName);
            intent.putExtra("stickerDirectoryposition", activity.stickerIndex);
            // 259 is the request code this result returns with, so the editor can tell it apart
            // from other results.
            activity.startActivityForResult(intent,259);
            return;
        }
        Toast.makeText(activity, "Please check your internet connection !", Toast.LENGTH_SHORT).show();
    }
}
