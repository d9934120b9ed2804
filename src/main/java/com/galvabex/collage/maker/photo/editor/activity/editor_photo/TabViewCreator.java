/*
 * Builds the tab views for the text tool's pager. Each tab is inflated from one layout and given
 * an icon and a label by position: 0 is Color, 1 is Style and 2 is Shadow.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.judas.reaching.velvet.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

class TabViewCreator
        implements SmartTabLayout.TabProvider
{
    final Photo_Editor_Activity activity;
    final LayoutInflater inflater;

    TabViewCreator(Photo_Editor_Activity activity, LayoutInflater layoutInflater)
    {
        this.activity = activity;
        inflater =layoutInflater;
    }

    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter)
    {
        View view = inflater.inflate(R.layout.tab_text_tool, container, false);
        ImageView icon = (ImageView)view.findViewById(R.id.imgIcon);
        TextView titleView = (TextView)view.findViewById(R.id.tabtext);
        String title;
        switch (position)
        {
            case 0:
                icon.setImageResource(R.drawable.ic_f_color);
                title = "Color";
                break;
            case 1:
                icon.setImageResource(R.drawable.ic_f_style);
                title = "Style";
                break;
            case 2:
                icon.setImageResource(R.drawable.ic_f_shadow);
                title = "Shadow";
                break;
            // Any position other than 0, 1 or 2 throws. The pager adapter must therefore have at
            // most three pages, or building the tab strip fails.
            default:
                throw new IllegalStateException("Invalid position: " + position);
        }
        titleView.setText(title);
        return view;
    }
}
