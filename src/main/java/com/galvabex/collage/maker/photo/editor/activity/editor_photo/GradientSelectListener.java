/*
 * Applies a gradient picked from a list as the editor's background. The chosen asset under the
 * gradient folder is decoded to a bitmap and set as the background image's background. The item is
 * then marked as selected in the gradient adapter, and the blur control is disabled and labelled
 * Off.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import com.galvabex.collage.maker.photo.editor.utils.RecyclerItemClickListener;

import java.io.IOException;
import java.io.InputStream;

class GradientSelectListener
        implements RecyclerItemClickListener.ItemClickCallback
{
    final Photo_Editor_Activity activity;

    GradientSelectListener(Photo_Editor_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position)
    {
        InputStream inputStream = null;
        try
        {
            Log.d("gradientpath","gradient/" + activity.gradientList.get(position));
            inputStream = activity.assetManager.open("gradient/" + activity.gradientList.get(position));
        }
        catch (IOException e)
        {
            e.printStackTrace();
            com.crashlytics.android.Crashlytics.logException(e);
        }
        // If opening failed, the stream is null and decodeStream returns null. The background then
        // gets a drawable with no bitmap.
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        try
        {
            if (inputStream != null) inputStream.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        activity.gradientDrawable = new BitmapDrawable(activity.getResources(), bitmap);
        // Clearing the image drawable leaves only the background gradient visible.
        activity.backImage.setImageDrawable(null);
        activity.backImage.setBackground(activity.gradientDrawable);
        // The adapter stores the selection as a string of the position, e.g. "3" for the fourth
        // item. notifyDataSetChanged rebinds every item so the new selection is reflected.
        activity.gradientAdapter.setSelectedPosition(String.valueOf(position));
        activity.gradientAdapter.notifyDataSetChanged();
        activity.blurSeekbar.setEnabled(false);
        activity.blurText.setText("Off");
    }
}
