/*
 * Handles a tap on a colour swatch in a list. It applies the colour at that position as the editor
 * background, marks that swatch as selected, and turns the blur control off, so its label reads
 * Off and its seek bar stops taking input.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.galvabex.collage.maker.photo.editor.utils.RecyclerItemClickListener;

class ColorSelectListener implements RecyclerItemClickListener.ItemClickCallback {

  final Photo_Editor_Activity activity;

  ColorSelectListener(Photo_Editor_Activity activity) {

    this.activity = activity;
  }

  @Override
  public void onItemClick(View v, int position) {

    try {
      activity.setBackgroundColorValue(activity.colorList.get(position));
      activity.colorAdapter.setSelectedPosition(position);
      activity.blurText.setText("Off");
      activity.blurSeekbar.setEnabled(false);
    } catch (Exception e) {
      // An exception from the lookup or the view updates is printed and reported to Crashlytics
      // instead of leaving this callback; a position outside colorList ends up here.
      e.printStackTrace();
      Crashlytics.logException(e);
    }
  }
}
