package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.galvabex.collage.maker.photo.editor.utils.BitmapUtils;

import java.util.ArrayList;

/**
 * Rotates the photo in the selected cell, both in its view and in the bitmaps list.
 */
class FilterApplyClickListener implements View.OnClickListener {
    final Photo_Collage_Grid_Activity collageActivity;

    FilterApplyClickListener(Photo_Collage_Grid_Activity activity) {
        this.collageActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.collageActivity.filterList.getVisibility() == View.VISIBLE) {
            Photo_Collage_Grid_Activity collage = this.collageActivity;
            int maxCount = AppUtils.maxCount;
            collage.setSectionVisibility(maxCount, maxCount, maxCount, maxCount, maxCount, maxCount, maxCount);
            this.collageActivity.controlLayer.setVisibility(View.GONE);
        }
        Drawable drawable = this.collageActivity.photoViews[this.collageActivity.selectedCellIndex].getDrawable();
        // The cell view keeps its current image when rotateDrawable returns null.
        if (this.collageActivity.rotateDrawable((BitmapDrawable) drawable.getCurrent()) != null) {
            Photo_Collage_Grid_Activity collage2 = this.collageActivity;
            collage2.photoViews[collage2.selectedCellIndex].setImageBitmap(collage2.rotateDrawable((BitmapDrawable) drawable.getCurrent()));
        }
        Photo_Collage_Grid_Activity collage3 = this.collageActivity;
        ArrayList<Bitmap> bitmaps = collage3.bitmaps;
        int cellIndex = collage3.selectedCellIndex;
        // bitmaps is rotated on its own, apart from the view, so both must stay indexed by
        // selectedCellIndex.
        bitmaps.set(cellIndex, BitmapUtils.rotateBitmap(bitmaps.get(cellIndex)));
    }
}
