/*
 * Switches the background panel under the collage when a background category is tapped. Positions
 * 0 and 1 show the color and gradient panels. Any other position reads the category title from the
 * data provider and loads that category's pattern files. It then shows either a pattern grid with
 * a fresh adapter or, when no files are found, the download panel. Every branch ends by marking
 * the tapped position in the background adapter and refreshing it.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.galvabex.collage.maker.photo.editor.adapter.ImageGridAdapter;
import com.galvabex.collage.maker.photo.editor.utils.CollageDataProvider;
import com.galvabex.collage.maker.photo.editor.utils.RecyclerItemClickListener;

import java.io.IOException;

class BackgroundTabClickListener implements RecyclerItemClickListener.ItemClickCallback {
    final Photo_Collage_Grid_Activity collageActivity;

    BackgroundTabClickListener(Photo_Collage_Grid_Activity activity) {
        this.collageActivity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each branch hides the other panels first, so only one background panel is visible, and
        // the shown panel slides up with the activity's shared slide-up animation.
        if (position == 0) {
            this.collageActivity.gradientBackgroundLayout.setVisibility(View.GONE);
            this.collageActivity.patternBackgroundLayout.setVisibility(View.GONE);
            this.collageActivity.downloadPatternLayout.setVisibility(View.GONE);
            this.collageActivity.colorBackgroundLayout.startAnimation(this.collageActivity.slideUpAnim);
            this.collageActivity.colorBackgroundLayout.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            this.collageActivity.colorBackgroundLayout.setVisibility(View.GONE);
            this.collageActivity.patternBackgroundLayout.setVisibility(View.GONE);
            this.collageActivity.downloadPatternLayout.setVisibility(View.GONE);
            this.collageActivity.gradientBackgroundLayout.startAnimation(this.collageActivity.slideUpAnim);
            this.collageActivity.gradientBackgroundLayout.setVisibility(View.VISIBLE);
        } else {
            this.collageActivity.colorBackgroundLayout.setVisibility(View.GONE);
            this.collageActivity.gradientBackgroundLayout.setVisibility(View.GONE);
            // BackgroundImageClickListener later compares this title with "ripple" to choose
            // between stretching and tiling.
            this.collageActivity.patternZipName = CollageDataProvider.getBackgrounds().get(position).getTitle();
            try {
                // If this lookup throws, the assignment does not happen, so patternFiles keeps its
                // earlier value for the size check below.
                this.collageActivity.patternFiles = CollageDataProvider.findPatternFiles(this.collageActivity.patternZipName, this.collageActivity.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
            // An empty file list shows the download panel instead of the pattern grid.
            if (this.collageActivity.patternFiles.size() > 0) {
                this.collageActivity.downloadPatternLayout.setVisibility(View.GONE);
                this.collageActivity.patternBackgroundLayout.startAnimation(this.collageActivity.slideUpAnim);
                this.collageActivity.patternBackgroundLayout.setVisibility(View.VISIBLE);
                // A new adapter is built for each category, so the grid and the selection set in
                // BackgroundImageClickListener refer to this category's files.
                this.collageActivity.patternAdapter = new ImageGridAdapter(this.collageActivity.activity, this.collageActivity.patternFiles);
                this.collageActivity.patternList.setAdapter(this.collageActivity.patternAdapter);
            } else {
                this.collageActivity.patternBackgroundLayout.setVisibility(View.GONE);
                this.collageActivity.downloadPatternLayout.setVisibility(View.VISIBLE);
            }
        }
        this.collageActivity.backgroundAdapter.setSelectedPosition(position);
        this.collageActivity.backgroundAdapter.notifyDataSetChanged();
    }
}
