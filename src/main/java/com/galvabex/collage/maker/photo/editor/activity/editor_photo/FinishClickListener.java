/*
 * Dialog button handler that ends the editor activity by calling finish; it neither dismisses the
 * dialog itself nor saves anything first.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {

  final Photo_Editor_Activity activity;

  FinishClickListener(Photo_Editor_Activity activity) {

    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

    activity.finish();
  }
}
