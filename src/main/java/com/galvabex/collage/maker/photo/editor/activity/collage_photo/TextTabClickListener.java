/*
 * Turns off text input when the Style or Shadow tab of the text tool is clicked, using
 * TextToolFragment.disableEditing with the activity's input method manager and text field.
 * Position 0 and any index above 2 leave editing as it is.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import com.galvabex.collage.maker.photo.editor.text.TextToolFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

class TextTabClickListener implements SmartTabLayout.OnTabClickListener {
    final Photo_Collage_Grid_Activity collageActivity;

    TextTabClickListener(Photo_Collage_Grid_Activity activity) {
        this.collageActivity = activity;
    }

    @Override // com.ogaclejapan.smarttablayout.SmartTabLayout.OnTabClickListener
    public void onTabClicked(int position) {
        if (position != 0) {
            if (position == 1 || position == 2) {
                TextToolFragment.disableEditing(this.collageActivity.inputMethodManager, this.collageActivity.textInput);
            }
        }
    }
}
