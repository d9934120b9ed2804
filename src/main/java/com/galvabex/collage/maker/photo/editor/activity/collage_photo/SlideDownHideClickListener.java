/*
 * Hides the quick action layout with a slide-down animation after closing the filter section and
 * control layer if they are open. The layout is set to GONE first. It is then given the slide_down
 * animation, which is attached and started.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.judas.reaching.velvet.R;

class SlideDownHideClickListener implements View.OnClickListener {
    final Photo_Collage_Grid_Activity collageActivity;

    SlideDownHideClickListener(Photo_Collage_Grid_Activity activity) {
        this.collageActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.collageActivity.filterList.getVisibility() == View.VISIBLE) {
            int hidden = View.GONE;
            this.collageActivity.setSectionVisibility(hidden, hidden, hidden, hidden, hidden, hidden, hidden);
            this.collageActivity.controlLayer.setVisibility(View.GONE);
        }
        this.collageActivity.quickLayout.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this.collageActivity.activity, R.anim.slide_down);
        // A duration of 30 milliseconds replaces whatever duration the animation resource defines.
        animation.setDuration(30);
        this.collageActivity.quickLayout.setAnimation(animation);
        this.collageActivity.quickLayout.animate();
        animation.start();
    }
}
