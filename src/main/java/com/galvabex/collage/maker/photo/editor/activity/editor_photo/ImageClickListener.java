/*
 * Handles a tap on one image in the picker grid. It shows the cell's selected overlay and stores
 * the image path in AppUtils.selectedImagePath. It then either opens the photo editor and closes
 * the picker, or starts the interstitial ad flow, which opens the editor once the ad is closed.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.content.Intent;
import android.view.View;

import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

class ImageClickListener implements View.OnClickListener {
    final ImageSelectionForEditorActivity.ImageAdapter adapter;
    final ImageSelectionForEditorActivity.ImageAdapter.ImageViewHolder holder;
    /**
     * Grid position captured when the cell was bound; it indexes adapter.images.
     */
    final int position;

    ImageClickListener(ImageSelectionForEditorActivity.ImageAdapter imageAdapter, ImageSelectionForEditorActivity.ImageAdapter.ImageViewHolder imageViewHolder, int i) {
        adapter = imageAdapter;
        holder = imageViewHolder;
        position = i;
    }

    public void onClick(View view) {
        holder.selectedLayout.setVisibility(View.VISIBLE);
        AppUtils.selectedImagePath = adapter.images.get(position).path;
        // Without an interstitial, or when isLoaded() is false, the editor opens at once. Otherwise
        // InterstitialAdListener opens it later.
        if ((adapter.activity.interstitialAd == null)||(!adapter.activity.interstitialAd.isLoaded())) {
            try {
                // adapter.activity.activity is the picker itself, used as the Intent's context.
                // finish removes the picker, so back from the editor does not return here.
                Intent intent = new Intent(adapter.activity.activity, Photo_Editor_Activity.class);
                adapter.activity.startActivity(intent);
                adapter.activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
                com.crashlytics.android.Crashlytics.logException(e);
            }
        }
        else
        {
            adapter.activity.showInterstitialAd();
        }
    }
}
