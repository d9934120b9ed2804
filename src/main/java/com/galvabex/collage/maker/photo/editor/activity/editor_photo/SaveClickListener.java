/*
 * Click handler that saves straight away through the activity's saveImage, the same call the
 * dialog's save handler makes after closing its dialog.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.view.View;

class SaveClickListener implements View.OnClickListener {

  final Photo_Editor_Activity activity;

  SaveClickListener(Photo_Editor_Activity activity) {

    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    activity.saveImage();
  }
}
