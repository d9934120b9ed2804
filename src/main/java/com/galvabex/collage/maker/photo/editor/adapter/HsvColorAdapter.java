/*
 * Offers a grid of colors generated in HSV space and reports a tap as the chosen color int. The
 * one-argument constructor builds the palette with createColors; each view holder installs an
 * HsvColorClickListener that looks up the tapped color, calls the optional OnColorSelectListener,
 * stores the position as selectedPosition and rebinds all rows so the border moves.
 */
package com.galvabex.collage.maker.photo.editor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.judas.reaching.velvet.R;

import java.util.ArrayList;
import java.util.List;

public class HsvColorAdapter extends RecyclerView.Adapter<HsvColorAdapter.HsvColorViewHolder> {
    private LayoutInflater layoutInflater;

    public interface OnColorSelectListener {
        void onColorSelect(int color);
    }

    class HsvColorViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout border;
        ImageView image;

        public HsvColorViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(com.judas.reaching.velvet.R.id.colorLayout);
            this.border = (RelativeLayout) view.findViewById(com.judas.reaching.velvet.R.id.border);
            view.setOnClickListener(new HsvColorClickListener(this, HsvColorAdapter.this));
        }

    }

    private Context context;
    OnColorSelectListener listener;
    List<Integer> colors;
    /**
     * An empty string means no color is selected; otherwise it holds a decimal position.
     */
    String selectedPosition = "";

    public HsvColorAdapter(@NonNull Context context) {
        // Delegates with the palette generated by createColors.
        this(context, createColors(context));
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public HsvColorAdapter(@NonNull Context context, @NonNull List<Integer> colors) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.colors = colors;
    }

    public static int hsvToColor(float h, float s, float v) {
        // Alpha is fixed at 255, so every generated color is fully opaque.
        return Color.HSVToColor(255, new float[]{h, s, v});
    }

    public static List<Integer> createColors(Context context) {
        List<Integer> colors = new ArrayList<>();

        // Hue runs from 0 to 360 in steps of 10, which is 37 hues; each adds three pale tints at
        // full value with saturation 0.25, 0.5 and 0.75, giving 111 colors.
        for (int i = 0; i <= 360; i += 10) {
            colors.add(hsvToColor((float) i, 0.25f, 1f));
            colors.add(hsvToColor((float) i, 0.5f, 1f));
            colors.add(hsvToColor((float) i, 0.75f, 1f));
        }

        // Second band: full saturation at half and three-quarter value, darker shades of the same
        // 37 hues, adding 74 colors.
        for (int i = 0; i <= 360; i += 10) {
            colors.add(hsvToColor((float) i, 1f, 0.5f));
            colors.add(hsvToColor((float) i, 1f, 0.75f));
        }

        // Grays from black upward, with saturation 0 and the value grown by 0.1f while it stays at
        // most 1.
        for (float i = 0; i <= 1; i += 0.1f) {
            colors.add(hsvToColor(0, 0, i));
        }
        return colors;
    }

    public void setListener(OnColorSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(HsvColorViewHolder hsvColorViewHolder, int position) {
        int visibility = View.GONE;
        RelativeLayout relativeLayout;
        // Empty is tested before parseInt, so the no-selection state never reaches parsing.
        if (selectedPosition.equals("") || position != Integer.parseInt(selectedPosition)) {
            relativeLayout = hsvColorViewHolder.border;
        } else {
            relativeLayout = hsvColorViewHolder.border;
            visibility = View.VISIBLE;
        }
        relativeLayout.setVisibility(visibility);
        hsvColorViewHolder.image.setColorFilter(colors.get(position).intValue());
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public HsvColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HsvColorViewHolder(layoutInflater.inflate(R.layout.item_hsv_color, viewGroup, false));
    }
}
