/*
 * Drives one tab of the text styling pager. onCreateView picks the layout from the tab position,
 * and onViewCreated wires only that tab's controls: tab 0 gets the opacity slider and colors, tab
 * 1 the font grid, and tab 2 the shadow presets and shadow colors. The chosen values sit in public
 * static fields shared with the listener classes, so each choice outlives the tab. Each choice is
 * reapplied to the current text sticker of either Photo_Editor_Activity or
 * Photo_Collage_Grid_Activity. Static helpers switch an edit text's editing on or off and reset
 * its look.
 */
package com.galvabex.collage.maker.photo.editor.text;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galvabex.collage.maker.photo.editor.Stickerview.FontProvider;
import com.galvabex.collage.maker.photo.editor.activity.collage_photo.Photo_Collage_Grid_Activity;
import com.galvabex.collage.maker.photo.editor.activity.editor_photo.Photo_Editor_Activity;
import com.galvabex.collage.maker.photo.editor.adapter.ColorListAdapter;
import com.galvabex.collage.maker.photo.editor.adapter.FontListAdapter;
import com.galvabex.collage.maker.photo.editor.adapter.ShadowListAdapter;
import com.galvabex.collage.maker.photo.editor.model.TextShadow;
import com.galvabex.collage.maker.photo.editor.utils.CollageDataProvider;
import com.galvabex.collage.maker.photo.editor.utils.RecyclerItemClickListener;
import com.judas.reaching.velvet.R;

import java.util.ArrayList;
import java.util.List;

public class TextToolFragment extends Fragment implements ShadowListAdapter.ShadowSelectListener, ColorListAdapter.ColorSelectListener {

    /**
     * Stays fragment_empty when the tab position is not 0, 1 or 2.
     */
    int layoutRes = R.layout.fragment_empty;
    /**
     * Tab position from the pager arguments; it chooses both the layout and the setup in
     * onViewCreated.
     */
    int tabType;
    /**
     * Percent value from the opacity slider; onSwatchSelected rescales it to alpha so a color
     * change keeps the opacity.
     */
    public static int opacity = 100;
    public static int textSize = 100;
    public static boolean isUnderlined;
    public static int textAlign;
    public static int fontStyle = 1;
    public static int lineSpacing;
    public static int fontWeight = 1;
    RecyclerView fontList;
    ColorListAdapter colorAdapter;
    /**
     * Defaults used by setShadow until the slider or a shadow color replaces them;
     * ShadowSeekBarListener and onColorSelected both write and read these.
     */
    public static int shadowRadius = 2;
    public static int shadowDx = 2;
    public static int shadowDy = 2;
    public static int shadowColor = Color.BLACK;
    /**
     * Set to the default asset font in setupFontPicker and replaced on each font tap.
     */
    public static Typeface selectedTypeface;
    /**
     * Static so FontItemClickListener can move its selection.
     */
    public static FontListAdapter fontAdapter;
    EditText inputText;
    LinearLayoutManager layoutManager;
    FontProvider fontProvider;
    List<String> fontNames;
    /**
     * Filled by setupShadowControls; ShadowSeekBarListener indexes it by slider progress.
     */
    ArrayList<TextShadow> shadows = new ArrayList<>();
    int spanCount = 4;
    ShadowListAdapter shadowAdapter;

    /**
     * Makes the field refuse input and hides the keyboard, the reverse of enableEditing.
     */
    public static void disableEditing(InputMethodManager manager, EditText editText) {
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setFocusableInTouchMode(false);
        editText.setClickable(false);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
    }

    @RequiresApi(
            api = VERSION_CODES.JELLY_BEAN
    )
    public static void applyTextStyle(EditText editText, Activity activity) {
        // Clears the text first, so the selection below places the cursor at index 0.
        editText.setText(null);
        editText.setTextColor(Color.WHITE);
        editText.setHintTextColor(Color.WHITE);
        // A black shadow of radius 8, offset 6 to the right and 6 down.
        editText.setShadowLayer(8.0F, 6.0F, 6.0F, Color.BLACK);
        editText.setSelection(editText.length());
        // Loads the same asset font that setupFontPicker sets as the default typeface.
        editText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/tattoo_font_1.ttf"));
    }

    public static void enableEditing(InputMethodManager manager, EditText editText) {
        editText.setFocusable(true);
        editText.setEnabled(true);
        editText.setFocusableInTouchMode(true);
        editText.setClickable(true);
        // SHOW_FORCED opens the keyboard on the edit text's window before focus is requested.
        manager.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        editText.requestFocus();
    }

    /**
     * Applies the palette color at position to the current text sticker, then sets the alpha again
     * from the saved opacity; opacity 40 gives Math.round(0.4 * 255) = 102.
     */
    @Override
    public void onSwatchSelected(int position) {
        if(this.getActivity() instanceof Photo_Editor_Activity) {
            if(Photo_Editor_Activity.currentSticker == null) {
                return;
            }

            Photo_Editor_Activity.currentSticker.setColor(CollageDataProvider.getColorPalette().get(position).intValue());
            Photo_Editor_Activity.currentSticker.setAlpha(Math.round((float)opacity / 100.0F * 255.0F));
            Photo_Editor_Activity.stickerView.invalidate();
        } else {
            if(Photo_Collage_Grid_Activity.textSticker == null) {
                return;
            }

            Photo_Collage_Grid_Activity.textSticker.setColor(CollageDataProvider.getColorPalette().get(position).intValue());
            Photo_Collage_Grid_Activity.textSticker.setAlpha(Math.round((float)opacity / 100.0F * 255.0F));
            Photo_Collage_Grid_Activity.stickerView.invalidate();
        }

        // The early returns skip this, so the swatch highlight moves only when a sticker exists.
        this.colorAdapter.setSelectedPosition(position);
    }

    /**
     * Builds the font grid; fontNames feeds both the adapter and FontItemClickListener, so their
     * positions match.
     */
    public void setupFontPicker(View view) {
        selectedTypeface = Typeface.createFromAsset(this.getActivity().getAssets(), "fonts/tattoo_font_1.ttf");
        this.fontList = (RecyclerView)view.findViewById(R.id.recyclerViewFont);
        this.layoutManager = new LinearLayoutManager(this.getActivity(), RecyclerView.VERTICAL, false);
        this.fontList.setLayoutManager(this.layoutManager);
        this.fontProvider = new FontProvider(this.getActivity().getResources());
        this.fontNames = this.fontProvider.getFontNames();
        // This grid, with two rows scrolling sideways, is set after the vertical manager above and
        // is the one in effect.
        StaggeredGridLayoutManager gridManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        fontAdapter = new FontListAdapter(this.getActivity(), this.fontNames, this.fontProvider);
        this.fontList.setAdapter(fontAdapter);
        this.fontList.setLayoutManager(gridManager);
        // Clicks reach FontItemClickListener through RecyclerItemClickListener as a touch listener, not
        // through the adapter.
        this.fontList.addOnItemTouchListener(new RecyclerItemClickListener(this.getActivity(), new FontItemClickListener(this)));
    }

    /**
     * Saves the palette color as shadowColor before the sticker check, so a later slider move
     * reuses it, then sets the shadow on the current sticker with the saved radius and offsets.
     */
    @Override
    public void onColorSelected(int position) {
        shadowColor = CollageDataProvider.getColorPalette().get(position);
        if(this.getActivity() instanceof Photo_Editor_Activity) {
            if(Photo_Editor_Activity.currentSticker == null) {
                return;
            }

            Photo_Editor_Activity.currentSticker.setShadow(shadowRadius, shadowDx,shadowDy, shadowColor);
            Photo_Editor_Activity.stickerView.invalidate();
        } else {
            if(Photo_Collage_Grid_Activity.textSticker == null) {
                return;
            }

            Photo_Collage_Grid_Activity.textSticker.setShadow(shadowRadius, shadowDx, shadowDy, shadowColor);
            Photo_Collage_Grid_Activity.stickerView.invalidate();
        }

        // Also skipped by the early returns when no sticker is selected.
        shadowAdapter.setSelectedPosition(position);

    }

    /**
     * Opacity tab setup: the slider gets OpacitySeekBarListener with the label to update, and the
     * palette fills a horizontal color list whose clicks come back to this fragment.
     */
    public void setupOpacityControls(View view) {
        TextView opacityText = (TextView)view.findViewById(R.id.txtOpacity);
        ((SeekBar)view.findViewById(R.id.textOpacitySeekbar)).setOnSeekBarChangeListener(new OpacitySeekBarListener(this, opacityText));
        this.colorAdapter = new ColorListAdapter(this.getActivity(), CollageDataProvider.getColorPalette(), 1, this);
        RecyclerView colorList = (RecyclerView)view.findViewById(R.id.recyclerViewTxtColor);
        colorList.setAdapter(this.colorAdapter);
        colorList.setLayoutManager(new LinearLayoutManager(this.getActivity(), RecyclerView.HORIZONTAL, false));
    }

    /**
     * Shadow tab setup. The order of the ten presets is the slider's index order, so inserting or
     * moving one changes what each slider step picks. Each call appends ten more entries, and the
     * slider only reads indices 0 to 9.
     */
    public void setupShadowControls(View view) {
        this.shadows.add(new TextShadow(0, -20, -20));
        this.shadows.add(new TextShadow(8, 0, 0));
        this.shadows.add(new TextShadow(8, 0, -6));
        this.shadows.add(new TextShadow(8, 6, -6));
        this.shadows.add(new TextShadow(8, 6, 0));
        this.shadows.add(new TextShadow(8, 6, 6));
        this.shadows.add(new TextShadow(8, 0, 6));
        this.shadows.add(new TextShadow(8, -6, 6));
        this.shadows.add(new TextShadow(8, -6, 0));
        this.shadows.add(new TextShadow(8, -6, -6));
        SeekBar shadowSeekBar = (SeekBar)view.findViewById(R.id.txtshadowseekbar);
        TextView shadowText = (TextView)view.findViewById(R.id.txtshadow);
        shadowSeekBar.setOnSeekBarChangeListener(new ShadowSeekBarListener(this, shadowText));
// The shadow list is also built from the color palette and reports back to this fragment.
shadowAdapter = new ShadowListAdapter(this.getActivity(), CollageDataProvider.getColorPalette(), 1, this);
        RecyclerView shadowList = (RecyclerView)view.findViewById(R.id.recyclerViewTxtShadow);
        shadowList.setAdapter(this.shadowAdapter);
        shadowList.setLayoutManager(new LinearLayoutManager(this.getActivity(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.tabType = com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem.getPosition(this.getArguments());
        switch(this.tabType) {
            case 0:
                this.layoutRes = R.layout.fragment_text3;
                break;
            case 1:
                this.layoutRes = R.layout.fragment_text1;
                break;
            case 2:
                this.layoutRes = R.layout.fragment_text2;
        }

        return inflater.inflate(this.layoutRes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up in the host activity, not the fragment view; inputText stays null if no
        // EditText has that id.
        View editView = this.getActivity().findViewById(R.id.addTxtEditText);
        if(editView instanceof EditText) {
            this.inputText = (EditText)editView;
        }

        // Only the matching setup runs, so the adapter fields for the other tabs stay null on this
        // instance.
        if(this.tabType == 0) {
            this.setupOpacityControls(view);
        }

        if(this.tabType == 1) {
            this.setupFontPicker(view);
        }

        if(this.tabType == 2) {
            this.setupShadowControls(view);
        }

    }
}
