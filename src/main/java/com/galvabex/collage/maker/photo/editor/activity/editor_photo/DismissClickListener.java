/*
 * Dialog button handler that only closes the dialog it belongs to; pressing it changes nothing in
 * the editor activity or its image.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

  final Photo_Editor_Activity activity;

  DismissClickListener(Photo_Editor_Activity activity) {

    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

    dialog.dismiss();
  }
}
