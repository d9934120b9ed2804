/*
 * Countdown used by the image-loading task. It does nothing on each tick; when the time runs out
 * it blurs the activity's source bitmap, shows the result in the background view and closes the
 * wait dialog.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.os.CountDownTimer;

import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.galvabex.collage.maker.photo.editor.utils.BitmapUtils;

class ImageApplyTimer extends CountDownTimer {

  final Photo_Editor_Activity.LoadImageTask owner;

  ImageApplyTimer(Photo_Editor_Activity.LoadImageTask owner, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.owner = owner;
  }

  @Override
  public void onTick(long millisUntilFinished) {

  }

  @Override
  public void onFinish() {

    // The blurred copy is kept in blurBitmap as well as shown, and the wait dialog is closed only
    // after both steps.
    owner.activity.blurBitmap = BitmapUtils.fastBlur(owner.activity.sourceBitmap, 1.0f, 10);
    owner.activity.backImage.setImageBitmap(owner.activity.blurBitmap);
    AppUtils.dismissDialogSafely(owner.activity.waitDialog);
  }
}
