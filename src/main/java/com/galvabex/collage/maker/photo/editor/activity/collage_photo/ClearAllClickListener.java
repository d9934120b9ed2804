/*
 * Empties the current photo selection when tapped, or tells the user there is nothing to clear.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;
import android.widget.Toast;

class ClearAllClickListener implements View.OnClickListener {
    final ImageSelectForCollageActivity activity;

    ClearAllClickListener(ImageSelectForCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null or empty list takes the toast branch. Both adapters are refreshed because the
        // grid and the selected strip both reflect selectedImages, and the count label goes back
        // to 0, which NextClickListener reads as nothing chosen.
        if (activity.selectedImages != null && activity.selectedImages.size() > 0) {
            activity.selectedImages.clear();
            activity.selectedAdapter.notifyDataSetChanged();
            activity.imageAdapter.notifyDataSetChanged();
            activity.selectedCount = 0;
            activity.selectedCountText.setText("" + activity.selectedCount);
        } else {
            Toast.makeText(activity, "No Image To Clear", Toast.LENGTH_LONG).show();
        }
    }
}
