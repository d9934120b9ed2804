/*
 * Starts a drag of the long-pressed collage cell. The drag uses a bordered shadow and passes the
 * view itself as local state, which ImageDragListener reads back on drop. Returning true consumes
 * the long press.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.content.ClipData;
import android.view.View;

import com.galvabex.collage.maker.photo.editor.utils.BorderDragShadowBuilder;

class ImageLongClickListener implements View.OnLongClickListener {
    final Photo_Collage_Grid_Activity collageActivity;

    ImageLongClickListener(Photo_Collage_Grid_Activity activity) {
        this.collageActivity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        view.startDrag(ClipData.newPlainText("test", "drag:"), new BorderDragShadowBuilder(view), view, 0);
        return true;
    }
}
