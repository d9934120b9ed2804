/*
 * Rotates the selected collage cell's photo on a click. The view's image is replaced by the
 * activity's rotated copy of the current drawable. The matching entry in the activity's bitmaps
 * list is rotated separately with BitmapUtils, so the shown image and the stored bitmap turn
 * together.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.galvabex.collage.maker.photo.editor.utils.BitmapUtils;

import java.util.ArrayList;

class RotateClickListener implements View.OnClickListener {
    final Photo_Collage_Grid_Activity collageActivity;

    RotateClickListener(Photo_Collage_Grid_Activity activity) {
        this.collageActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.collageActivity.filterList.getVisibility() == View.VISIBLE) {
            int hidden = View.GONE;
            this.collageActivity.setSectionVisibility(hidden, hidden, hidden, hidden, hidden, hidden, hidden);
            this.collageActivity.controlLayer.setVisibility(View.GONE);
        }
        Drawable drawable = this.collageActivity.photoViews[this.collageActivity.selectedCellIndex].getDrawable();
        // The view is updated only when rotateDrawable returns a bitmap, while the list entry
        // below is rotated in either case.
        if (this.collageActivity.rotateDrawable((BitmapDrawable) drawable.getCurrent()) != null) {
            Photo_Collage_Grid_Activity collage = this.collageActivity;
            collage.photoViews[collage.selectedCellIndex].setImageBitmap(collage.rotateDrawable((BitmapDrawable) drawable.getCurrent()));
        }
        ArrayList<Bitmap> bitmaps = this.collageActivity.bitmaps;
        int cellIndex = this.collageActivity.selectedCellIndex;
        // This uses the same selectedCellIndex as photoViews, which relies on photoViews and
        // bitmaps staying in the same order, as ImageDragListener keeps them.
        bitmaps.set(cellIndex, BitmapUtils.rotateBitmap(bitmaps.get(cellIndex)));
    }
}
