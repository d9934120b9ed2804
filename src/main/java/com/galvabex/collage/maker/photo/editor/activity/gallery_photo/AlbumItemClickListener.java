/*
 * Handles taps on album grid cells. The tapped position goes into the static startPosition. Then a
 * loaded interstitial ad is shown, or else the full-screen photo screen opens with the whole image
 * list.
 */
package com.galvabex.collage.maker.photo.editor.activity.gallery_photo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.crashlytics.android.Crashlytics;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final My_Album_Activity activity;

    AlbumItemClickListener(My_Album_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // Set before the branch, so it holds the tapped position on both paths.
        My_Album_Activity.startPosition = position;

        if (this.activity.interstitialAd != null && this.activity.interstitialAd.isLoaded()) {
            this.activity.showInterstitialAd();
        } else {
            try {

                Intent intent = new Intent(this.activity.activity, Full_Screen_Photo_Activity.class);
                intent.putStringArrayListExtra(AppUtils.imgListKey, this.activity.imageList);
                this.activity.activity.startActivity(intent);
            }catch (Exception e){ e.printStackTrace();
                Crashlytics.logException(e);
            }
        }

    }
}
