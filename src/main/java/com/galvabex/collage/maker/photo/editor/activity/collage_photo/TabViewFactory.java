/*
 * Builds each tab of the text tool's tab strip from the tab_text_tool layout. Positions 0 to 2 get
 * an icon and the labels Color, Style and Shadow. Any other position throws, so the pager bound to
 * this tab layout may have at most three pages.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.judas.reaching.velvet.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

class TabViewFactory implements SmartTabLayout.TabProvider {
    final LayoutInflater inflater;
    final Photo_Collage_Grid_Activity collageActivity;

    TabViewFactory(Photo_Collage_Grid_Activity activity, LayoutInflater layoutInflater) {
        this.collageActivity = activity;
        this.inflater = layoutInflater;
    }

    @Override // com.ogaclejapan.smarttablayout.SmartTabLayout.TabProvider
    public View createTabView(ViewGroup viewGroup, int position, PagerAdapter pagerAdapter) {
        // With attachToRoot false, inflate returns the tab view itself and leaves adding it to the
        // tab layout.
        View tabView = this.inflater.inflate(R.layout.tab_text_tool, viewGroup, false);
        ImageView imageView = (ImageView) tabView.findViewById(com.judas.reaching.velvet.R.id.imgIcon);
        TextView textView = (TextView) tabView.findViewById(com.judas.reaching.velvet.R.id.tabtext);
        String label;
        if (position == 0) {
            imageView.setImageResource(com.judas.reaching.velvet.R.drawable.ic_f_color);
            label = "Color";
        } else if (position == 1) {
            imageView.setImageResource(com.judas.reaching.velvet.R.drawable.ic_f_style);
            label = "Style";
        } else if (position == 2) {
            imageView.setImageResource(com.judas.reaching.velvet.R.drawable.ic_f_shadow);
            label = "Shadow";
        } else {
            // For example, a fourth page at position 3 reaches this branch and tab creation fails.
            throw new IllegalStateException("Invalid position: " + position);
        }
        textView.setText(label);
        return tabView;
    }
}
