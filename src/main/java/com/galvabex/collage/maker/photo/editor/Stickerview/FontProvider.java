/*
 * Lists the font files in the fonts asset folder once, at construction. Each Typeface is created
 * lazily on its first request and cached by file name, so later calls return the same object.
 */
package com.galvabex.collage.maker.photo.editor.Stickerview;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fonts of the text tool: the files under assets/fonts, named by file name, each loaded once.
 */
public class FontProvider {
    private static final String FONT_DIR = "fonts";
    private final AssetManager assets;
    private final Map<String, Typeface> typefaces = new HashMap<>();
    private final List<String> fontNames = new ArrayList<>();

    public FontProvider(Resources resources) {
        this.assets = resources.getAssets();
        try {
            // A failed listing is only printed, and the name list stays empty.
            String[] files = assets.list(FONT_DIR);
            if (files != null) {
                fontNames.addAll(Arrays.asList(files));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list itself, so a caller that changes it changes this provider's list.
     */
    public List<String> getFontNames() {
        return fontNames;
    }

    /**
     * Any name is accepted, not only listed ones. The cache is a plain HashMap, with no
     * synchronization.
     */
    public Typeface getTypeface(String name) {
        Typeface typeface = typefaces.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(assets, FONT_DIR + "/" + name);
            typefaces.put(name, typeface);
        }
        return typeface;
    }
}
