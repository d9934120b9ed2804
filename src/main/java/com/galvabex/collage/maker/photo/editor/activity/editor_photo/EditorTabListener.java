/*
 * Drives the editor's tab bar: each tab position either opens one tool panel in the shared topMenu
 * above the image, launches the crop screen, or starts text entry. Selecting a tab colours the
 * indicator, shows one panel through setViewVisibilities and slides topMenu in; tapping the
 * selected tab again arrives as a reselect, which toggles that menu closed or open. Both callbacks
 * read and replace state held by the activity, such as its adapters, lists and animations, and
 * static fields in AppUtils and TextToolFragment. Those views and fields must therefore exist
 * before the tab bar delivers events.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galvabex.collage.maker.photo.editor.activity.Image_Crop_Activity;
import com.galvabex.collage.maker.photo.editor.adapter.BubbleAdapter;
import com.galvabex.collage.maker.photo.editor.adapter.FilterAdapter;
import com.galvabex.collage.maker.photo.editor.text.TextToolFragment;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.galvabex.collage.maker.photo.editor.utils.CollageDataProvider;
import com.google.android.material.tabs.TabLayout;
import com.judas.reaching.velvet.R;

class EditorTabListener implements TabLayout.OnTabSelectedListener {

  /**
   * Editor activity whose views, adapters, animations and setViewVisibilities this listener
   * drives; its own activity field supplies the Context for colours and adapters.
   */
  final Photo_Editor_Activity activity;

  EditorTabListener(Photo_Editor_Activity activity) {

    this.activity = activity;
  }

  /**
   * Called when a different tab becomes selected; every branch first restores the indicator colour
   * from R.color.tab_indicator_color, since the reselect handler may have made it transparent.
   */
  @Override
  public void onTabSelected(TabLayout.Tab tab) {

    // A panel tab gives View.VISIBLE to exactly one argument of setViewVisibilities and
    // View.GONE to the rest. The argument slot does not follow the tab position: tab 2
    // uses the fourth slot and tab 3 the third.
    switch (tab.getPosition()) {
      case 0:
        activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity, R.color.tab_indicator_color));
        activity.setViewVisibilities(View.VISIBLE, View.GONE, View.GONE, View.GONE,
            View.GONE, View.GONE, View.GONE);

        // topMenu is shared by all panel tabs, so switching from one panel tab to another replays
        // the slide-up even though the menu is already showing.
        activity.topMenu.startAnimation(activity.slideUpAnimation);
        activity.topMenu.setVisibility(View.VISIBLE);
        break;
      case 1:
        activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity, R.color.tab_indicator_color));
        activity.setViewVisibilities(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE,
            View.GONE, View.GONE);

        activity.topMenu.startAnimation(activity.slideUpAnimation);
        activity.topMenu.setVisibility(View.VISIBLE);
        break;
      case 2:
        activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity, R.color.tab_indicator_color));
        activity.setViewVisibilities(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE,
            View.GONE, View.GONE);

        activity.topMenu.startAnimation(activity.slideUpAnimation);
        activity.topMenu.setVisibility(View.VISIBLE);
        break;
      case 3:
        activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity, R.color.tab_indicator_color));
        // A new FilterAdapter over CollageDataProvider.getFilters() replaces the list's adapter on
        // every selection of this tab; a reselect that reopens the menu keeps whatever adapter is
        // already there.
        activity.filterAdapter = new FilterAdapter(activity.activity, CollageDataProvider.getFilters());
        activity.filterRecyclerView.setAdapter(activity.filterAdapter);
        activity.setViewVisibilities(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE,
            View.GONE, View.GONE);

        activity.topMenu.startAnimation(activity.slideUpAnimation);
        activity.topMenu.setVisibility(View.VISIBLE);
        break;
      case 4:
        activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity, R.color.tab_indicator_color));
        // The crop tab opens no panel: the menu slides away and none of the seven panel slots is
        // touched, so the last panel's visibility stays as it was behind the hidden menu.
        activity.topMenu.startAnimation(activity.slideDownAnimation);
        activity.topMenu.setVisibility(View.GONE);

          // Hand the current image to the crop screen
          AppUtils.currentBitmap = ((BitmapDrawable) activity.originalImage.getDrawable().getCurrent()).getBitmap();
          // The bitmap goes to the crop screen through the static AppUtils.currentBitmap, not the
          // Intent; the cast above requires the image's current drawable to be a BitmapDrawable,
          // otherwise a ClassCastException ends this callback.
          Intent crop = new Intent(activity.getApplicationContext(), Image_Crop_Activity.class);
          // Request code 260 is what the activity's result callback receives when the crop screen
          // returns.
          activity.startActivityForResult(crop, 260);
        break;
      case 5:
        activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity, R.color.tab_indicator_color));
        activity.setViewVisibilities(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE,
            View.VISIBLE, View.GONE);

        activity.topMenu.startAnimation(activity.slideUpAnimation);
        activity.topMenu.setVisibility(View.VISIBLE);
        break;
      case 6:
        activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity, R.color.tab_indicator_color));

          // Bubble texts are loaded, and their adapter created, only while the list is empty;
          // later selections reuse the adapter already on bubbleRecyclerView. bubbleTexts must not
          // be null here, as size() is called on it.
          if (activity.bubbleTexts.size() == 0) {

            activity.bubbleTexts = CollageDataProvider.getBubbleTexts();
            activity.bubbleTextAdapter = new BubbleAdapter(activity.activity, activity.bubbleTexts);
            activity.bubbleRecyclerView.setAdapter(activity.bubbleTextAdapter);
          }

          activity.setViewVisibilities(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE,
              View.GONE, View.VISIBLE);

          activity.topMenu.startAnimation(activity.slideUpAnimation);
          activity.topMenu.setVisibility(View.VISIBLE);
        break;
      case 7:
        activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity, R.color.tab_indicator_color));

          // stickerList is a static field of AppUtils, so once filled it is kept for later
          // selections and shared with any other reader; it is fetched from CollageDataProvider
          // only while empty.
          if (AppUtils.stickerList.size() == 0) {

            AppUtils.stickerList = CollageDataProvider.getStickers();
          }

          // Unlike the bubble panel, the sticker adapter is rebuilt on every selection;
          // StickerAdapter is an inner class of the activity, so the activity.new form binds it to
          // this activity instance.
          activity.stickerAdapter = activity.new StickerAdapter(activity.activity, AppUtils.stickerList);
          activity.stickerRecyclerView.setAdapter(activity.stickerAdapter);
          activity.setViewVisibilities(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE,
              View.GONE, View.GONE);

          activity.topMenu.startAnimation(activity.slideUpAnimation);
          activity.topMenu.setVisibility(View.VISIBLE);
        break;
      case 8:
        activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity, R.color.tab_indicator_color));
        // Like crop, the text tab hides topMenu instead of showing a panel, then starts a text
        // entry.
        activity.topMenu.startAnimation(activity.slideDownAnimation);
        activity.topMenu.setVisibility(View.GONE);

          // The underline flag and typeface are static fields of TextToolFragment and
          // currentSticker is static on the activity; they outlive a single edit, so they are
          // cleared before the entry field is shown, enabled and styled, or an earlier choice
          // would still be set.
          TextToolFragment.isUnderlined = false;
          TextToolFragment.selectedTypeface = null;
          activity.statusTextLayout.setVisibility(View.VISIBLE);
          TextToolFragment.enableEditing(activity.inputMethodManager, activity.addTextEditText);
          TextToolFragment.applyTextStyle(activity.addTextEditText, activity.activity);
          Photo_Editor_Activity.currentSticker = null;
        break;
      // Positions past 8 only restore the indicator colour and leave the panels and topMenu as
      // they are.
      default:
        activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity, R.color.tab_indicator_color));
        break;
    }
  }

  /**
   * Left empty: the old tab's panel is replaced by the next onTabSelected call, which sets all
   * seven slots at once.
   */
  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  /**
   * TabLayout calls this instead of onTabSelected when the selected tab is tapped again, so
   * without these branches a second tap would do nothing. Panel tabs toggle on topMenu's current
   * visibility, while the crop and text tabs repeat their onTabSelected action.
   */
  @Override
  public void onTabReselected(TabLayout.Tab tab) {

    // Tapping a tab again while its menu is open collapses the menu
    switch (tab.getPosition()) {
      case 0:
        // Example: with tab 0 selected, topMenu is VISIBLE, so a second tap takes the else branch
        // and hides it; a third tap finds it GONE and reopens the first-slot panel with the normal
        // indicator colour.
        if (activity.topMenu.getVisibility() != View.VISIBLE) {

          activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity, R.color.tab_indicator_color));
          activity.setViewVisibilities(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE,
              View.GONE, View.GONE);
          activity.topMenu.startAnimation(activity.slideUpAnimation);
          activity.topMenu.setVisibility(View.VISIBLE);
        } else {

          // A transparent indicator makes the bar look as if no tab is selected while the menu is
          // closed, yet the tab stays selected in TabLayout, so the next tap on it is again a
          // reselect.
          activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity,
              R.color.transparent));
          // Closing sets every slot to View.GONE, so no panel stays visible.
          activity.setViewVisibilities(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE,
              View.GONE, View.GONE);
          activity.topMenu.startAnimation(activity.slideDownAnimation);
          activity.topMenu.setVisibility(View.GONE);
        }
        break;
      case 1:
        if (activity.topMenu.getVisibility() != View.VISIBLE) {

          activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity, R.color.tab_indicator_color));
          activity.setViewVisibilities(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE,
              View.GONE, View.GONE);
          activity.topMenu.startAnimation(activity.slideUpAnimation);
          activity.topMenu.setVisibility(View.VISIBLE);
        } else {

          activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity,
              R.color.transparent));
          activity.setViewVisibilities(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE,
              View.GONE, View.GONE);
          activity.topMenu.startAnimation(activity.slideDownAnimation);
          activity.topMenu.setVisibility(View.GONE);
        }
        break;
      case 2:
        if (activity.topMenu.getVisibility() != View.VISIBLE) {

          activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity, R.color.tab_indicator_color));
          activity.setViewVisibilities(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE,
              View.GONE, View.GONE);
          activity.topMenu.startAnimation(activity.slideUpAnimation);
          activity.topMenu.setVisibility(View.VISIBLE);
        } else {

          activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity,
              R.color.transparent));
          activity.setViewVisibilities(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE,
              View.GONE, View.GONE);
          activity.topMenu.startAnimation(activity.slideDownAnimation);
          activity.topMenu.setVisibility(View.GONE);
        }
        break;
      case 3:
        // Reopening the filter panel keeps the adapter from the last onTabSelected; only that
        // callback builds a new FilterAdapter.
        if (activity.topMenu.getVisibility() != View.VISIBLE) {

          activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity, R.color.tab_indicator_color));
          activity.setViewVisibilities(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE,
              View.GONE, View.GONE);
          activity.topMenu.startAnimation(activity.slideUpAnimation);
          activity.topMenu.setVisibility(View.VISIBLE);
        } else {

          activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity,
              R.color.transparent));
          activity.setViewVisibilities(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE,
              View.GONE, View.GONE);
          activity.topMenu.startAnimation(activity.slideDownAnimation);
          activity.topMenu.setVisibility(View.GONE);
        }
        break;
      case 4:
        // Each tap on the already selected crop tab relaunches the crop screen with a fresh bitmap
        // from originalImage, whatever topMenu's state; the indicator colour is left as
        // onTabSelected set it.
        activity.topMenu.startAnimation(activity.slideDownAnimation);
        activity.topMenu.setVisibility(View.GONE);

          // Hand the current image to the crop screen
          AppUtils.currentBitmap = ((BitmapDrawable) activity.originalImage.getDrawable().getCurrent()).getBitmap();
          Intent crop = new Intent(activity.getApplicationContext(), Image_Crop_Activity.class);
          activity.startActivityForResult(crop, 260);
        break;
      case 5:
        if (activity.topMenu.getVisibility() != View.VISIBLE) {

          activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity, R.color.tab_indicator_color));
          activity.setViewVisibilities(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE,
              View.VISIBLE, View.GONE);
          activity.topMenu.startAnimation(activity.slideUpAnimation);
          activity.topMenu.setVisibility(View.VISIBLE);
        } else {

          activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity,
              R.color.transparent));
          activity.setViewVisibilities(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE,
              View.GONE, View.GONE);
          activity.topMenu.startAnimation(activity.slideDownAnimation);
          activity.topMenu.setVisibility(View.GONE);
        }
        break;
      case 6:
        if (activity.topMenu.getVisibility() != View.VISIBLE) {

          activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity, R.color.tab_indicator_color));
          // A reopen fills bubbleTexts in the same lazy way as onTabSelected, which covers a list
          // that was still empty.
          if (activity.bubbleTexts.size() == 0) {

            activity.bubbleTexts = CollageDataProvider.getBubbleTexts();
            activity.bubbleTextAdapter = new BubbleAdapter(activity.activity, activity.bubbleTexts);
            activity.bubbleRecyclerView.setAdapter(activity.bubbleTextAdapter);
          }

          activity.setViewVisibilities(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE,
              View.GONE, View.VISIBLE);
          activity.topMenu.startAnimation(activity.slideUpAnimation);
          activity.topMenu.setVisibility(View.VISIBLE);
        } else {

          activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity,
              R.color.transparent));
          activity.setViewVisibilities(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE,
              View.GONE, View.GONE);
          activity.topMenu.startAnimation(activity.slideDownAnimation);
          activity.topMenu.setVisibility(View.GONE);
        }
        break;
      case 7:
        if (activity.topMenu.getVisibility() != View.VISIBLE) {

          activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity, R.color.tab_indicator_color));
          if (AppUtils.stickerList.size() == 0) {

            AppUtils.stickerList = CollageDataProvider.getStickers();
          }

          // Reopening the sticker panel rebuilds its adapter, just as onTabSelected does.
          activity.stickerAdapter = activity.new StickerAdapter(activity.activity, AppUtils.stickerList);
          activity.stickerRecyclerView.setAdapter(activity.stickerAdapter);
          activity.setViewVisibilities(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE,
              View.GONE, View.GONE);
          activity.topMenu.startAnimation(activity.slideUpAnimation);
          activity.topMenu.setVisibility(View.VISIBLE);
        } else {

          activity.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity.activity,
              R.color.transparent));
          activity.setViewVisibilities(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE,
              View.GONE, View.GONE);
          activity.topMenu.startAnimation(activity.slideDownAnimation);
          activity.topMenu.setVisibility(View.GONE);
        }
        break;
      case 8:
        // A second tap on the text tab starts a new text entry each time, with the same static
        // resets as onTabSelected and whatever topMenu's state.
        activity.topMenu.startAnimation(activity.slideDownAnimation);
        activity.topMenu.setVisibility(View.GONE);

        TextToolFragment.isUnderlined = false;
        TextToolFragment.selectedTypeface = null;
        activity.statusTextLayout.setVisibility(View.VISIBLE);
        TextToolFragment.enableEditing(activity.inputMethodManager, activity.addTextEditText);
        TextToolFragment.applyTextStyle(activity.addTextEditText, activity.activity);
        Photo_Editor_Activity.currentSticker = null;
        break;
      // Other positions ignore a reselect.
      default:
        break;
    }
  }
}
