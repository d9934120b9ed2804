package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import com.galvabex.collage.maker.photo.editor.utils.GradientAdapter;

import java.io.IOException;
import java.io.InputStream;

class GradientSelectListener
        implements GradientAdapter.ItemClickCallback
{
    final Photo_Editor_Activity activity;

    GradientSelectListener(Photo_Editor_Activity paramPhoto_Editor_Activity)
    {
        activity =paramPhoto_Editor_Activity;
    }

    @Override
    public void onItemClick(View paramView, int paramInt)
    {
        InputStream localInputStream = null;
        try
        {
            // Asset path is "gradient/" plus the list entry, for example "gradient/g1.png".
            Log.d("gradientpath","gradient/" + (String)activity.gradientList.get(paramInt));
            localInputStream = activity.assetManager.open("gradient/" + (String)activity.gradientList.get(paramInt));
        }
        catch (IOException localIOException)
        {
            localIOException.printStackTrace();
            com.crashlytics.android.Crashlytics.logException(localIOException);
        }
        Bitmap localBitmap = BitmapFactory.decodeStream(localInputStream);
        try
        {
            if (localInputStream != null) localInputStream.close();
        }
        catch (IOException localIOException)
        {
            localIOException.printStackTrace();
        }
        activity.stickerDrawable = new BitmapDrawable(activity.getResources(), localBitmap);
        // The image drawable is cleared so the gradient, set as the background, is what shows.
        activity.backImage.setImageDrawable(null);
        activity.backImage.setBackground(activity.stickerDrawable);
        activity.gradientAdapter.setSelectedPosition(String.valueOf(paramInt));
        activity.gradientAdapter.notifyDataSetChanged();
        // Blur is turned off and labelled "Off" whenever a gradient becomes the background.
        activity.blurSeekbar.setEnabled(false);
        activity.blurText.setText("Off");
    }
}
