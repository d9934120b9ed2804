/*
 * Drives the collage editor's tab bar. Selecting a tab passes one VISIBLE slot to the activity's
 * seven-slot setSectionVisibility and slides up the panel that tab uses. Reselecting the same tab
 * toggles that panel shut or open again, switching the indicator between tab_indicator_color and
 * transparent. Everything it touches is held by the activity: tabLayout, controlLayer,
 * backgroundsPanel, statusTextLayout, the two sticker panels and the slideUpAnim and slideDownAnim
 * animations, which must all be set before the first tab event. Tab 4 is the text tool and also
 * resets static fields of TextToolFragment and Photo_Collage_Grid_Activity.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.judas.reaching.velvet.R;
import com.galvabex.collage.maker.photo.editor.text.TextToolFragment;
import com.google.android.material.tabs.TabLayout;

class GridTabSelectedListener implements TabLayout.OnTabSelectedListener {

    /**
     * Every method reads and writes views through this reference. The listener keeps no state of
     * its own, so opening or closing is decided from the views' current visibility.
     */
    final Photo_Collage_Grid_Activity activity;

    GridTabSelectedListener(Photo_Collage_Grid_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // The indicator color is restored on every selection because a reselect that closes a
        // panel turns it transparent. Without this, a tab chosen after such a close would still
        // show no indicator.
        activity.tabLayout
                .setSelectedTabIndicatorColor(ContextCompat.getColor(
                        activity.activity,
                        com.judas.reaching.velvet.R.color.tab_indicator_color));

        // setSectionVisibility takes seven slots. The chosen one gets View.VISIBLE and the
        // rest get View.GONE. Tab 0 maps to slot 1, tab 1 to slot 2, tab 2 to slot 6, tab
        // 3 to slot 4 and tab 5 to slot 7. Tab 4 passes View.GONE everywhere, and slots 3 and 5 are
        // never chosen.
        switch (tab.getPosition()) {
            // Example: picking tab 0 after tab 3 sends VISIBLE in the first slot and GONE in the
            // fourth. controlLayer, already visible, slides up again because the animation is
            // restarted each time.
            case 0:
                activity.setSectionVisibility(
                        View.VISIBLE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE);
                // Tabs 0, 1, 3 and 5 all use controlLayer, so moving between them keeps the same
                // layer up and changes only which slot is passed as VISIBLE.
                activity.controlLayer
                        .startAnimation(activity.slideUpAnim);
                activity.controlLayer.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.setSectionVisibility(
                        View.GONE,
                        View.VISIBLE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE);
                activity.controlLayer
                        .startAnimation(activity.slideUpAnim);
                activity.controlLayer.setVisibility(View.VISIBLE);
                break;
            case 2:
                activity.setSectionVisibility(
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.VISIBLE,
                        View.GONE);
                // Tab 2 uses backgroundsPanel instead, so controlLayer is hidden at once, with no
                // slide-down, before the backgrounds panel slides up.
                activity.controlLayer.setVisibility(View.GONE);
                activity.backgroundsPanel
                        .startAnimation(activity.slideUpAnim);
                activity.backgroundsPanel.setVisibility(View.VISIBLE);

                break;
            case 3:
                activity.setSectionVisibility(
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.VISIBLE,
                        View.GONE,
                        View.GONE,
                        View.GONE);
                activity.controlLayer
                        .startAnimation(activity.slideUpAnim);
                activity.controlLayer.setVisibility(View.VISIBLE);
                break;
            // Tab 4 hides every slot, controlLayer and both sticker panels itself, because it
            // returns before the shared step after the switch.
            case 4:
                activity.setSectionVisibility(
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE);
                activity.controlLayer
                        .setVisibility(View.GONE);
                activity.stickerPanel
                        .setVisibility(View.GONE);
                activity.downloadStickerPanel
                        .setVisibility(View.GONE);
                // These are static fields of TextToolFragment, so clearing the underline flag and
                // typeface here resets the text style for every user of that class before a new
                // text entry starts.
                TextToolFragment.isUnderlined = false;
                TextToolFragment.selectedTypeface = null;
                activity.statusTextLayout
                        .setVisibility(View.VISIBLE);
                // enableEditing gets the activity's input method manager and its text field.
                // applyTextStyle is called only after the static style fields were reset above.
                TextToolFragment.enableEditing(
                        activity.inputMethodManager,
                        activity.textInput);
                TextToolFragment.applyTextStyle(
                        activity.textInput,
                        activity.activity);
                // The static textSticker is set to null on each entry into tab 4, dropping any
                // reference kept from an earlier text action.
                Photo_Collage_Grid_Activity.textSticker = null;
                // Returning here skips the sticker-panel step below, which this case has already
                // done.
                return;
            case 5:
                activity.setSectionVisibility(
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.VISIBLE);
                activity.controlLayer
                        .startAnimation(activity.slideUpAnim);
                activity.controlLayer.setVisibility(View.VISIBLE);
                break;
            // For any other position the indicator has been recolored, but no section or panel
            // changes.
            default:
                return;
        }

        // Reached by break from tabs 0, 1, 2, 3 and 5. It hides the sticker and download-sticker
        // panels so neither stays open beside the newly chosen section.
        activity.stickerPanel.setVisibility(View.GONE);
        activity.downloadStickerPanel
                .setVisibility(View.GONE);
    }

    /**
     * Nothing is cleaned up when a tab is left. Each case of onTabSelected passes a value for all
     * seven slots itself.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselect toggles the panel. A visible panel is hidden with all slots at View.GONE and the
     * indicator recolored. A hidden one reopens as in onTabSelected, but the sticker panels are
     * not touched.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

        // Whether the tab is open is judged from the panel it uses: controlLayer for tabs 0, 1, 3
        // and 5, backgroundsPanel for tab 2 and statusTextLayout for tab 4. Because controlLayer
        // is shared, any visible controlLayer counts as open for those four tabs. Positions
        // outside 0 to 5 match no case and change nothing.
        switch (tab.getPosition()) {
            case 0:
                // Example: with tab 0 open, a reselect finds controlLayer VISIBLE, makes the
                // indicator transparent, sets all seven slots to GONE and slides the layer down. A
                // second reselect finds it GONE and reopens slot 1 with the normal indicator and a
                // slide-up.
                if (activity.controlLayer
                        .getVisibility() == View.VISIBLE) {
                    activity.tabLayout
                            .setSelectedTabIndicatorColor(ContextCompat
                                    .getColor(activity.activity,
                                            R.color.transparent));
                    activity.setSectionVisibility(
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE);
                    // slideDownAnim is started before the layer is set to GONE, so the closing
                    // slide is attached to the view when it disappears.
                    activity.controlLayer
                            .startAnimation(activity.slideDownAnim);
                    activity.controlLayer
                            .setVisibility(View.GONE);
                } else {
                    // Reopening restores tab_indicator_color, the same color onTabSelected sets,
                    // before showing slot 1.
                    activity.tabLayout
                            .setSelectedTabIndicatorColor(ContextCompat
                                    .getColor(activity.activity,
                                            com.judas.reaching.velvet.R.color.tab_indicator_color));
                    activity.setSectionVisibility(
                            View.VISIBLE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE);
                    activity.controlLayer
                            .startAnimation(activity.slideUpAnim);
                    activity.controlLayer
                            .setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // Tab 1 follows the tab 0 toggle, with slot 2 as its section.
                if (activity.controlLayer
                        .getVisibility() == View.VISIBLE) {
                    activity.tabLayout
                            .setSelectedTabIndicatorColor(ContextCompat
                                    .getColor(activity.activity,
                                            R.color.transparent));
                    activity.setSectionVisibility(
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE);
                    activity.controlLayer
                            .startAnimation(activity.slideDownAnim);
                    activity.controlLayer
                            .setVisibility(View.GONE);
                } else {

                    activity.tabLayout
                            .setSelectedTabIndicatorColor(ContextCompat
                                    .getColor(activity.activity,
                                            com.judas.reaching.velvet.R.color.tab_indicator_color));
                    activity.setSectionVisibility(
                            View.GONE,
                            View.VISIBLE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE);
                    activity.controlLayer
                            .startAnimation(activity.slideUpAnim);
                    activity.controlLayer
                            .setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // Tab 2 toggles backgroundsPanel, the panel onTabSelected showed for it.
                // controlLayer is not touched in either branch.
                if (activity.backgroundsPanel.getVisibility() == View.VISIBLE) {

                    activity.tabLayout
                            .setSelectedTabIndicatorColor(ContextCompat
                                    .getColor(activity.activity,
                                            R.color.transparent));
                    activity.setSectionVisibility(
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE);
                    activity.backgroundsPanel
                            .startAnimation(activity.slideDownAnim);
                    activity.backgroundsPanel
                            .setVisibility(View.GONE);
                } else {

                    activity.tabLayout
                            .setSelectedTabIndicatorColor(ContextCompat
                                    .getColor(activity.activity,
                                            com.judas.reaching.velvet.R.color.tab_indicator_color));
                    activity.setSectionVisibility(
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.VISIBLE,
                            View.GONE);
                    activity.backgroundsPanel
                            .startAnimation(activity.slideUpAnim);
                    activity.backgroundsPanel
                            .setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                // Tab 3 follows the same toggle with slot 4.
                if (activity.controlLayer
                        .getVisibility() == View.VISIBLE) {
                    activity.tabLayout
                            .setSelectedTabIndicatorColor(ContextCompat
                                    .getColor(activity.activity,
                                            R.color.transparent));
                    activity.setSectionVisibility(
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE);
                    activity.controlLayer
                            .startAnimation(activity.slideDownAnim);
                    activity.controlLayer
                            .setVisibility(View.GONE);
                } else {

                    activity.tabLayout
                            .setSelectedTabIndicatorColor(ContextCompat
                                    .getColor(activity.activity,
                                            com.judas.reaching.velvet.R.color.tab_indicator_color));
                    activity.setSectionVisibility(
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.VISIBLE,
                            View.GONE,
                            View.GONE,
                            View.GONE);
                    activity.controlLayer
                            .startAnimation(activity.slideUpAnim);
                    activity.controlLayer
                            .setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                // Tab 4 toggles only statusTextLayout. Slots, controlLayer and the sticker panels
                // keep their state, and enableEditing, applyTextStyle and the textSticker reset
                // from onTabSelected are not repeated.
                if (activity.statusTextLayout
                        .getVisibility() == View.VISIBLE) {
                    activity.tabLayout
                            .setSelectedTabIndicatorColor(ContextCompat
                                    .getColor(activity.activity,
                                            R.color.transparent));
                    activity.statusTextLayout
                            .setVisibility(View.GONE);
                } else {

                    activity.tabLayout
                            .setSelectedTabIndicatorColor(ContextCompat
                                    .getColor(activity.activity,
                                            com.judas.reaching.velvet.R.color.tab_indicator_color));
                    activity.statusTextLayout
                            .setVisibility(View.VISIBLE);
                }
                // These static resets run after either branch, so closing the text panel also
                // clears the underline flag and typeface.
                TextToolFragment.isUnderlined = false;
                TextToolFragment.selectedTypeface = null;
                break;
            case 5:
                // Tab 5 follows the same toggle with slot 7.
                if (activity.controlLayer
                        .getVisibility() == View.VISIBLE) {
                    activity.tabLayout
                            .setSelectedTabIndicatorColor(ContextCompat
                                    .getColor(activity.activity,
                                            R.color.transparent));
                    activity.setSectionVisibility(
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE);
                    activity.controlLayer
                            .startAnimation(activity.slideDownAnim);
                    activity.controlLayer
                            .setVisibility(View.GONE);
                } else {

                    activity.tabLayout
                            .setSelectedTabIndicatorColor(ContextCompat
                                    .getColor(activity.activity,
                                            com.judas.reaching.velvet.R.color.tab_indicator_color));
                    activity.setSectionVisibility(
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.VISIBLE);
                    activity.controlLayer
                            .startAnimation(activity.slideUpAnim);
                    activity.controlLayer
                            .setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
