/*
 * Loads a gradient image from the app's assets and sets it as the collage background, switching
 * the background mode to gradient and moving the gradient list's highlight to the tapped item.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.galvabex.collage.maker.photo.editor.utils.RecyclerItemClickListener;

import java.io.IOException;
import java.io.InputStream;

class GradientSelectListener implements RecyclerItemClickListener.ItemClickCallback {
    final Photo_Collage_Grid_Activity activity;

    GradientSelectListener(Photo_Collage_Grid_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Mode 1 tells the collage code to use backgroundDrawable rather than backgroundColor.
        activity.backgroundMode = 1;

        InputStream ims = null;
        try {
            // The asset path is the gradient folder plus the name at this position, so position 2
            // reads "gradient/" followed by gradientNames.get(2). An IOException is logged, and
            // ims then stays null.
            ims = activity.assets.open("gradient/" + activity.gradientNames.get(position));
        } catch (IOException ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }

        Bitmap bitmap = BitmapFactory.decodeStream(ims);
        try {
            // The stream is closed only after decodeStream has finished reading it.
            if (ims != null) ims.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        activity.backgroundDrawable = new BitmapDrawable(activity.getResources(), bitmap);

        activity.mainFrame.setBackground(activity.backgroundDrawable);

        // The gradient adapter keys its highlight by a String position, and the refresh redraws
        // the list with the new highlight.
        activity.gradientAdapter.setSelectedPosition(String.valueOf(position));
        activity.gradientAdapter.notifyDataSetChanged();
    }
}
