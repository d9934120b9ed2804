/*
 * Shows bubble thumbnails in a RecyclerView and reports taps to the hosting activity. Each bound
 * row gets a BubbleItemClickListener carrying its position; that listener writes selectedPosition,
 * rebinds every row so the border follows, then calls onBubbleSelect.
 */
package com.galvabex.collage.maker.photo.editor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.judas.reaching.velvet.R;
import com.galvabex.collage.maker.photo.editor.model.BubbleText;

import java.util.ArrayList;

public class BubbleAdapter extends RecyclerView.Adapter<BubbleAdapter.BubbleViewHolder> {
    Activity activity;
    ArrayList<BubbleText> bubbleTexts;
    OnBubbleSelectListener listener;
    /**
     * -1 matches no position, so no bubble is marked at first.
     */
    String selectedPosition = "-1";

    public interface OnBubbleSelectListener {
        void onBubbleSelect(int position);
    }

    class BubbleViewHolder extends RecyclerView.ViewHolder {
        ImageView border;
        ImageView imageView;
        RelativeLayout mainLayout;

        public BubbleViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(com.judas.reaching.velvet.R.id.imageView);
            this.border = (ImageView) view.findViewById(com.judas.reaching.velvet.R.id.border);
            this.mainLayout = (RelativeLayout) view.findViewById(com.judas.reaching.velvet.R.id.mainLayout);
        }
    }

    public BubbleAdapter(Activity activity, ArrayList<BubbleText> arrayList) {
        this.activity = activity;
        this.bubbleTexts = arrayList;
        // The activity must implement OnBubbleSelectListener, otherwise this cast throws
        // ClassCastException.
        this.listener = (OnBubbleSelectListener) activity;
    }

    @Override
    public void onBindViewHolder(BubbleViewHolder bubbleViewHolder, int position) {
        if (position == Integer.parseInt(this.selectedPosition)) {
            bubbleViewHolder.border.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the border from the layout rather than keeping its space.
            bubbleViewHolder.border.setVisibility(View.GONE);
        }
        // Marking the holder non-recyclable makes RecyclerView create fresh holders instead of
        // reusing these ones.
        bubbleViewHolder.setIsRecyclable(false);
        // getThumb is boxed and loaded by Glide as a resource id.
        Glide.with(activity).load(Integer.valueOf(this.bubbleTexts.get(position).getThumb())).into(bubbleViewHolder.imageView);
        // A new listener per bind captures this row's position as it is at bind time.
        bubbleViewHolder.mainLayout.setOnClickListener(new BubbleItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.bubbleTexts.size();
    }

    @Override
    public BubbleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BubbleViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_bubble, viewGroup, false));
    }
}
