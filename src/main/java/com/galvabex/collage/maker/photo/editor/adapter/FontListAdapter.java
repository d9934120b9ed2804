/*
 * Lists font names in a RecyclerView, each row rendered in its own typeface from FontProvider,
 * with the selected row's text in a highlight color. The selection is a string, empty meaning
 * none; setSelectedPosition stores an index and rebinds every row.
 */
package com.galvabex.collage.maker.photo.editor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.judas.reaching.velvet.R;
import com.galvabex.collage.maker.photo.editor.Stickerview.FontProvider;

import java.util.List;

public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontViewHolder> {
    Activity activity;
    List<String> fonts;
    FontProvider fontProvider;
    LayoutInflater layoutInflater;
    String selectedPosition = "";

    public class FontViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public FontViewHolder(View view) {
            super(view);
            this.text = (TextView) view.findViewById(com.judas.reaching.velvet.R.id.textView);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = String.valueOf(position);
        notifyDataSetChanged();
    }

    /**
     * The list must hold names FontProvider can resolve, since each bind passes one to
     * getTypeface.
     */
    public FontListAdapter(Activity activity, List<String> list, FontProvider fontProvider) {
        this.layoutInflater = LayoutInflater.from(activity);
        this.fontProvider = fontProvider;
        this.activity = activity;
        this.fonts = list;
    }

    @Override
    public void onBindViewHolder(FontViewHolder fontViewHolder, int position) {
        TextView textView;
        int color;
        // Checking for empty before parseInt avoids a NumberFormatException when nothing is
        // selected; because the color is set on every bind, a reused row doesn't keep an old
        // highlight.
        if (this.selectedPosition.equals("") || position != Integer.parseInt(this.selectedPosition)) {
            textView = fontViewHolder.text;
            color = ContextCompat.getColor(this.activity, R.color.font_unselected_color);
        } else {
            textView = fontViewHolder.text;
            color = ContextCompat.getColor(this.activity, R.color.font_selected_color);
        }
        textView.setTextColor(color);
        // The font name is turned into a Typeface by FontProvider, so each entry previews itself.
        fontViewHolder.text.setTypeface(this.fontProvider.getTypeface(this.fonts.get(position)));
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_font, viewGroup, false));
    }
}
