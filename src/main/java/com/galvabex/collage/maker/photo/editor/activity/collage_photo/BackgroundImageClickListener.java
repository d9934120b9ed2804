/*
 * Applies a tapped pattern image as the collage frame's background. The image at the tapped
 * position in the activity's pattern list is decoded and wrapped as a drawable. For the "ripple"
 * set it is stretched, and for any other set it is scaled to a 400 by 400 tile and repeated. The
 * drawable is stored on the activity and set on the main frame, and the pattern adapter then marks
 * the tapped item as selected.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.galvabex.collage.maker.photo.editor.utils.RecyclerItemClickListener;

class BackgroundImageClickListener implements RecyclerItemClickListener.ItemClickCallback {
    final Photo_Collage_Grid_Activity collageActivity;

    BackgroundImageClickListener(Photo_Collage_Grid_Activity activity) {
        this.collageActivity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        BitmapDrawable bitmapDrawable;
        // Setting the mode to 1 records that the background is now image based.
        this.collageActivity.backgroundMode = 1;
        Bitmap bitmap = BitmapFactory.decodeFile(this.collageActivity.patternFiles.get(position));
        if (this.collageActivity.patternZipName.equals("ripple")) {
            bitmapDrawable = new BitmapDrawable(bitmap);
        } else {
            // Repeating a fixed 400 by 400 tile on both axes fills a frame of any size at the same
            // pattern density.
            BitmapDrawable tiledDrawable = new BitmapDrawable(Bitmap.createScaledBitmap(bitmap, 400, 400, true));
            tiledDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bitmapDrawable = tiledDrawable;
        }
        this.collageActivity.backgroundDrawable = bitmapDrawable;
        this.collageActivity.mainFrame.setBackgroundDrawable(this.collageActivity.backgroundDrawable);
        this.collageActivity.patternAdapter.setSelectedPosition(position + "");
        this.collageActivity.patternAdapter.notifyDataSetChanged();
    }
}
