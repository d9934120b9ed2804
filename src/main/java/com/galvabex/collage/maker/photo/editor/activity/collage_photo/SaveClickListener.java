/*
 * Forwards a click to the activity's saveCollage method, which holds all of the saving logic.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final Photo_Collage_Grid_Activity activity;

    SaveClickListener(Photo_Collage_Grid_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveCollage();
    }
}
