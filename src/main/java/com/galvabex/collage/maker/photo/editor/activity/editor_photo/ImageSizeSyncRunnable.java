/*
 * Resizes originalImage to the current width and height of backImage, so both views take the same
 * size on screen.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.widget.FrameLayout;

class ImageSizeSyncRunnable implements Runnable {

  final Photo_Editor_Activity.LoadImageTask owner;

  ImageSizeSyncRunnable(Photo_Editor_Activity.LoadImageTask owner) {

    this.owner = owner;
  }

  @Override
  public void run() {

    // getWidth and getHeight return 0 until backImage has been laid out, so this must run after
    // layout or originalImage gets zero size; FrameLayout params assume originalImage sits in a
    // FrameLayout.
    int backImageWidth = owner.activity.backImage.getWidth();
    int backImageHeight = owner.activity.backImage.getHeight();
    FrameLayout.LayoutParams imageParam = new FrameLayout.LayoutParams(backImageWidth, backImageHeight);
    owner.activity.originalImage.setLayoutParams(imageParam);
  }
}
