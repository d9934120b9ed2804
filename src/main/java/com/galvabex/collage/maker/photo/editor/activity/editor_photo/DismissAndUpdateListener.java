/*
 * Dialog button handler that closes its dialog first and then asks the editor activity to save the
 * image, the same save call the save button makes.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.content.DialogInterface;

class DismissAndUpdateListener implements DialogInterface.OnClickListener {

  final Photo_Editor_Activity activity;

  DismissAndUpdateListener(Photo_Editor_Activity activity) {

    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

    dialog.dismiss();
    activity.saveImage();
  }
}
