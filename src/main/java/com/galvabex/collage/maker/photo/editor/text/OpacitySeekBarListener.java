/*
 * Turns the opacity slider into sticker transparency. The progress is shown in the label and kept
 * in the static TextToolFragment.opacity. It is then scaled to an alpha value for the current text
 * sticker of the host activity, which redraws.
 */
package com.galvabex.collage.maker.photo.editor.text;

import android.widget.SeekBar;
import android.widget.TextView;

import com.galvabex.collage.maker.photo.editor.activity.collage_photo.Photo_Collage_Grid_Activity;
import com.galvabex.collage.maker.photo.editor.activity.editor_photo.Photo_Editor_Activity;

class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final TextToolFragment fragment;
    final TextView valueView;

    OpacitySeekBarListener(TextToolFragment fragment, TextView valueView) {
        this.fragment = fragment;
        this.valueView = valueView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.valueView.setText(String.valueOf(progress));
        // The opacity is stored before the null check, so onSwatchSelected can reapply it later even
        // if no sticker was selected now.
        TextToolFragment.opacity = progress;
        if(this.fragment.getActivity() instanceof Photo_Editor_Activity) {
            if(Photo_Editor_Activity.currentSticker == null) {
                return;
            }

            // The percent is scaled to the 0 to 255 alpha range: progress 100 gives 255, and
            // progress 50 gives 128 after 127.5 is rounded.
            Photo_Editor_Activity.currentSticker.setAlpha(Math.round(progress / 100.0F * 255.0F));
            Photo_Editor_Activity.stickerView.invalidate();
        } else {
            if(Photo_Collage_Grid_Activity.textSticker == null) {
                return;
            }

            Photo_Collage_Grid_Activity.textSticker.setAlpha(Math.round(progress / 100.0F * 255.0F));
            Photo_Collage_Grid_Activity.stickerView.invalidate();
        }

    }

    /**
     * Only progress changes matter; touch start and end do nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
