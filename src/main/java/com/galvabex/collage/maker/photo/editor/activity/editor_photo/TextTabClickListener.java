/*
 * When the Style or Shadow tab of the text tool is tapped, it calls
 * TextToolFragment.disableEditing with the editor's input method manager and text field. Tapping
 * Color (position 0) leaves editing unchanged.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import com.galvabex.collage.maker.photo.editor.text.TextToolFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

class TextTabClickListener
        implements SmartTabLayout.OnTabClickListener
{
    final Photo_Editor_Activity activity;

    TextTabClickListener(Photo_Editor_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTabClicked(int position)
    {

         switch (position){
             case 1:
             // Case 1 falls through to case 2, so both run the same call.
             case 2:
                 TextToolFragment.disableEditing(activity.inputMethodManager, activity.addTextEditText);
         }

    }
}
