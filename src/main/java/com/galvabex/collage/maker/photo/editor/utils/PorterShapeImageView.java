package com.galvabex.collage.maker.photo.editor.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One photo cell of a collage grid layout.
 */
public class PorterShapeImageView extends AppCompatImageView {

    public PorterShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
