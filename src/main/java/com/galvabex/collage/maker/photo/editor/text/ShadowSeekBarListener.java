/*
 * Picks one of the preset shadows by slider index. The preset's radius and offsets are copied into
 * TextToolFragment's static shadow fields, and the index is shown in the label. The current text
 * sticker of the host activity then gets that shadow with the saved shadowColor, and its view
 * redraws.
 */
package com.galvabex.collage.maker.photo.editor.text;

import android.widget.SeekBar;
import android.widget.TextView;

import com.galvabex.collage.maker.photo.editor.activity.collage_photo.Photo_Collage_Grid_Activity;
import com.galvabex.collage.maker.photo.editor.activity.editor_photo.Photo_Editor_Activity;

class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final TextToolFragment fragment;
    final TextView valueView;

    ShadowSeekBarListener(TextToolFragment fragment, TextView valueView) {
        this.fragment = fragment;
        this.valueView = valueView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The fragment holds ten presets from setupShadowControls, so this guard keeps the index
        // between 0 and 9; a progress of 10 or more changes nothing, not even the label.
        if(progress < 10) {
            // The static radius and offsets are updated before the sticker check. They stay set
            // when no sticker is selected, and onColorSelected reuses them.
            TextToolFragment.shadowRadius = this.fragment.shadows.get(progress).getRadius();
            // The left value becomes the x offset and, on the next line, the right value becomes
            // the y offset; progress 0 takes the first preset added, TextShadow(0, -20, -20).
            TextToolFragment.shadowDx = this.fragment.shadows.get(progress).getLeft();
           TextToolFragment.shadowDy = this.fragment.shadows.get(progress).getRight();
            // The label shows the preset index, not the radius.
            this.valueView.setText(String.valueOf(progress));
            if(this.fragment.getActivity() instanceof Photo_Editor_Activity) {
                if(Photo_Editor_Activity.currentSticker == null) {
                    return;
                }

                // The shadow color comes from onColorSelected. This slider only changes the radius
                // and offsets.
                Photo_Editor_Activity.currentSticker.setShadow(TextToolFragment.shadowRadius, TextToolFragment.shadowDx, TextToolFragment.shadowDy, TextToolFragment.shadowColor);
                Photo_Editor_Activity.stickerView.invalidate();
            } else {
                if(Photo_Collage_Grid_Activity.textSticker == null) {
                    return;
                }

                Photo_Collage_Grid_Activity.textSticker.setShadow(TextToolFragment.shadowRadius, TextToolFragment.shadowDx, TextToolFragment.shadowDy, TextToolFragment.shadowColor);
                Photo_Collage_Grid_Activity.stickerView.invalidate();
            }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
