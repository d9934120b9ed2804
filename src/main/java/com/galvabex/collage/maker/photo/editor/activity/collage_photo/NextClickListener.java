/*
 * Moves on from the picker when tapped. With nothing chosen it shows a toast, in single-image mode
 * it returns the chosen path to the caller, and otherwise it opens the collage grid, through an
 * interstitial when one is ready.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

class NextClickListener implements View.OnClickListener {
    final ImageSelectForCollageActivity activity;

    NextClickListener(ImageSelectForCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Emptiness is judged from the count label's text, which ClearAllClickListener resets to
        // 0.
        if (!activity.selectedCountText.getText().equals("0")) {
            if (activity.noOfImage == 1) {
                // noOfImage 1 comes from the launching intent. The first path is passed back
                // through the static AppUtils.savedPath together with RESULT_OK, not through a
                // result intent.
                AppUtils.savedPath = activity.selectedImages.get(0);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
                    // The ad path ends in InterstitialAdListener.onAdClosed, which performs the
                    // same launch as the else branch below.
                    activity.showInterstitialAd();
                } else {
                    try {
                        Intent intent = new Intent(activity.activity, Photo_Collage_Grid_Activity.class);
                        intent.putStringArrayListExtra("selectedImgList", activity.selectedImages);
                        activity.startActivity(intent);
                        activity.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                }
            }
        } else {
            Toast.makeText(activity.activity, "Please select image(s)", Toast.LENGTH_SHORT).show();
        }
    }
}
