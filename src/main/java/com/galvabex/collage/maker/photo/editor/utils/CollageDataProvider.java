/*
 * Supplies the collage editor's fixed catalogs and a few device helpers, all as static methods
 * with no shared state. Each catalog getter builds a new ArrayList of model objects from drawable,
 * layout and string constants, and getCollages chooses its list from an image count.
 * createGpuFilter turns an effect position into a GPUImage filter, loading a lookup bitmap for
 * every position above zero. copyStickerAssets and copyPatternAssets copy bundled asset folders
 * into app-private storage, and findStickerFiles and findPatternFiles search that storage by name,
 * so those searches see the copied files only after the copy methods have run. isNetworkAvailable
 * reports connectivity and shows a Toast when neither mobile nor Wi-Fi is connected.
 */
package com.galvabex.collage.maker.photo.editor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.judas.reaching.velvet.R;
import com.galvabex.collage.maker.photo.editor.model.Background;
import com.galvabex.collage.maker.photo.editor.model.BubbleText;
import com.galvabex.collage.maker.photo.editor.model.Collage;
import com.galvabex.collage.maker.photo.editor.model.Crop;
import com.galvabex.collage.maker.photo.editor.model.Filtereffect;
import com.galvabex.collage.maker.photo.editor.model.Ratio;
import com.galvabex.collage.maker.photo.editor.model.StickerData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;

/**
 * Holds no fields, so every method can be called in any order from anywhere that has the right
 * Context. The imported R and the fully qualified com.judas.reaching.velvet.R references name the
 * same class, so the two spellings used below are interchangeable.
 */
public class CollageDataProvider {

    /**
     * Returns ten BubbleText entries in a fixed order. The list is new on each call, so a caller
     * may add, remove or reorder items without affecting later calls.
     */
    public static ArrayList<BubbleText> getBubbleTexts(){
        ArrayList<BubbleText> bubbleTexts = new ArrayList<>();
        // List position follows the drawable number, so position 0 holds bubble_1 and position 9
        // holds bubble_10.
        bubbleTexts.add(new BubbleText(R.drawable.bubble_1));
        bubbleTexts.add(new BubbleText(R.drawable.bubble_2));
        bubbleTexts.add(new BubbleText(R.drawable.bubble_3));
        bubbleTexts.add(new BubbleText(R.drawable.bubble_4));
        bubbleTexts.add(new BubbleText(R.drawable.bubble_5));
        bubbleTexts.add(new BubbleText(R.drawable.bubble_6));
        bubbleTexts.add(new BubbleText(R.drawable.bubble_7));
        bubbleTexts.add(new BubbleText(R.drawable.bubble_8));
        bubbleTexts.add(new BubbleText(R.drawable.bubble_9));
        bubbleTexts.add(new BubbleText(R.drawable.bubble_10));
        // The returned size is always ten; no entry depends on the device or on stored files.
        return bubbleTexts;
    }

	//Retrieve Collages as per Image Number
    public static ArrayList<Collage> getCollages(int imageCount) {
        // Builds the layout choices for a given image count. Each Collage gets a thumbnail
        // drawable, a layout resource, a numeric value and a final 1 or 2, all passed exactly as
        // written. The list is rebuilt on every call and no entry is shared between calls.
        ArrayList<Collage> collages = new ArrayList<>();
        // Only counts 1 through 9 have cases. Any other value, including 0 or a negative
        // number, falls through the switch and returns an empty list, so callers must handle
        // size() == 0.
        switch (imageCount) {
            // Eleven entries. The first passes 11 and the other ten all pass 12 as the third
            // argument, so that value does not single out one entry in this group.
            case 1:
                // Drawable and layout numbers are paired by hand and do not follow each other:
                // grid_2 goes with grid_1_9 and grid_3 with grid_1_2. Keep each pair together when
                // reordering, or a thumbnail will open the wrong layout.
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_1, com.judas.reaching.velvet.R.layout.grid_1_1, 11, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_2, com.judas.reaching.velvet.R.layout.grid_1_9, 12, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_3, com.judas.reaching.velvet.R.layout.grid_1_2, 12, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_4, com.judas.reaching.velvet.R.layout.grid_1_8, 12, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_5, com.judas.reaching.velvet.R.layout.grid_1_5, 12, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_6, com.judas.reaching.velvet.R.layout.grid_1_6, 12, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_7, com.judas.reaching.velvet.R.layout.grid_1_7, 12, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_8, com.judas.reaching.velvet.R.layout.grid_1_10, 12, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_9, com.judas.reaching.velvet.R.layout.grid_1_11, 12, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_10, com.judas.reaching.velvet.R.layout.grid_1_4, 12, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_11, com.judas.reaching.velvet.R.layout.grid_1_3, 12, 1));
                break;
            // Nine entries. List order is not drawable order, since grid_13 comes before grid_12,
            // so the position a user taps does not match the drawable number.
            case 2:
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_13, com.judas.reaching.velvet.R.layout.grid_2_2, 22, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_12, com.judas.reaching.velvet.R.layout.grid_2_1, 21, 1));
                // From here to the end of case 2, seven entries share the third argument 23; only
                // the drawable and layout tell them apart.
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_14, com.judas.reaching.velvet.R.layout.grid_2_3, 23, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_15, com.judas.reaching.velvet.R.layout.grid_2_4, 23, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_16, com.judas.reaching.velvet.R.layout.grid_2_5, 23, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_17, com.judas.reaching.velvet.R.layout.grid_2_6, 23, 1));
                // The last argument changes to 2 for the final three entries of this case (grid_18
                // to grid_20).
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_18, com.judas.reaching.velvet.R.layout.grid_2_7, 23, 2));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_19, com.judas.reaching.velvet.R.layout.grid_2_8, 23, 2));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_20, com.judas.reaching.velvet.R.layout.grid_2_9, 23, 2));
                break;
            // Fourteen entries. The third argument is 35 for the last nine of them, and the final
            // two pass 2 as the last argument.
            case 3:
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_21, com.judas.reaching.velvet.R.layout.grid_3_1, 31, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_22, com.judas.reaching.velvet.R.layout.grid_3_6, 36, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_23, com.judas.reaching.velvet.R.layout.grid_3_2, 32, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_24, com.judas.reaching.velvet.R.layout.grid_3_3, 33, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_25, com.judas.reaching.velvet.R.layout.grid_3_4, 34, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_26, com.judas.reaching.velvet.R.layout.grid_3_5, 35, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_27, com.judas.reaching.velvet.R.layout.grid_3_7, 35, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_28, com.judas.reaching.velvet.R.layout.grid_3_8, 35, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_29, com.judas.reaching.velvet.R.layout.grid_3_9, 35, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_30, com.judas.reaching.velvet.R.layout.grid_3_10, 35, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_31, com.judas.reaching.velvet.R.layout.grid_3_11, 35, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_32, com.judas.reaching.velvet.R.layout.grid_3_12, 35, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_33, com.judas.reaching.velvet.R.layout.grid_3_13, 35, 2));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_34, com.judas.reaching.velvet.R.layout.grid_3_14, 35, 2));
                break;
            // Twenty-three entries, the largest group after case 5. The blank lines inside this
            // case do not end it; the break below does.
            case 4:

                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_35, com.judas.reaching.velvet.R.layout.grid_4_1, 41, 1));

                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_36, com.judas.reaching.velvet.R.layout.grid_4_2, 42, 1));
                // grid_37 pairs with layout grid_4_15 and value 415, so drawable order, layout
                // order and value order all differ within this case.
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_37, com.judas.reaching.velvet.R.layout.grid_4_15, 415, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_38, com.judas.reaching.velvet.R.layout.grid_4_14, 414, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_39, com.judas.reaching.velvet.R.layout.grid_4_5, 45, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_40, com.judas.reaching.velvet.R.layout.grid_4_3, 43, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_41, com.judas.reaching.velvet.R.layout.grid_4_4, 44, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_42, com.judas.reaching.velvet.R.layout.grid_4_6, 46, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_43, com.judas.reaching.velvet.R.layout.grid_4_7, 47, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_44, com.judas.reaching.velvet.R.layout.grid_4_8, 48, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_45, com.judas.reaching.velvet.R.layout.grid_4_9, 49, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_46, com.judas.reaching.velvet.R.layout.grid_4_10, 410, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_47, com.judas.reaching.velvet.R.layout.grid_4_11, 411, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_48, com.judas.reaching.velvet.R.layout.grid_4_12, 412, 1));
                // Starting here, nine consecutive entries (grid_49 to grid_57) pass the same third
                // argument 413, each with its own layout from grid_4_13 to grid_4_23.
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_49, com.judas.reaching.velvet.R.layout.grid_4_13, 413, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_50, com.judas.reaching.velvet.R.layout.grid_4_16, 413, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_51, com.judas.reaching.velvet.R.layout.grid_4_17, 413, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_52, com.judas.reaching.velvet.R.layout.grid_4_18, 413, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_53, com.judas.reaching.velvet.R.layout.grid_4_19, 413, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_54, com.judas.reaching.velvet.R.layout.grid_4_20, 413, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_55, com.judas.reaching.velvet.R.layout.grid_4_21, 413, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_56, com.judas.reaching.velvet.R.layout.grid_4_22, 413, 1));
                // Only this last entry of case 4 passes 2 as the final argument.
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_57, com.judas.reaching.velvet.R.layout.grid_4_23, 413, 2));
                break;
            // Twenty-eight entries, the largest group. The 2 in the final argument appears twice
            // here, on grid_60 and on grid_85.
            case 5:
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_58, com.judas.reaching.velvet.R.layout.grid_5_1, 51, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_59, com.judas.reaching.velvet.R.layout.grid_5_2, 52, 1));
                // This entry sits third in the list but uses layout grid_5_24 and value 523, the
                // same value used by grid_80 through grid_85 further down, seven entries in all.
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_60, com.judas.reaching.velvet.R.layout.grid_5_24, 523, 2));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_61, com.judas.reaching.velvet.R.layout.grid_5_7, 57, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_62, com.judas.reaching.velvet.R.layout.grid_5_6, 56, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_63, com.judas.reaching.velvet.R.layout.grid_5_8, 58, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_64, com.judas.reaching.velvet.R.layout.grid_5_9, 59, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_65, com.judas.reaching.velvet.R.layout.grid_5_4, 54, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_66, com.judas.reaching.velvet.R.layout.grid_5_5, 55, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_67, com.judas.reaching.velvet.R.layout.grid_5_11, 511, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_68, com.judas.reaching.velvet.R.layout.grid_5_3, 53, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_69, com.judas.reaching.velvet.R.layout.grid_5_12, 512, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_70, com.judas.reaching.velvet.R.layout.grid_5_13, 513, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_71, com.judas.reaching.velvet.R.layout.grid_5_15, 515, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_72, com.judas.reaching.velvet.R.layout.grid_5_14, 514, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_73, com.judas.reaching.velvet.R.layout.grid_5_16, 516, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_74, com.judas.reaching.velvet.R.layout.grid_5_17, 517, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_75, com.judas.reaching.velvet.R.layout.grid_5_18, 518, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_76, com.judas.reaching.velvet.R.layout.grid_5_19, 519, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_77, com.judas.reaching.velvet.R.layout.grid_5_21, 521, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_78, com.judas.reaching.velvet.R.layout.grid_5_20, 520, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_79, com.judas.reaching.velvet.R.layout.grid_5_22, 522, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_80, com.judas.reaching.velvet.R.layout.grid_5_23, 523, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_81, com.judas.reaching.velvet.R.layout.grid_5_25, 523, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_82, com.judas.reaching.velvet.R.layout.grid_5_26, 523, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_83, com.judas.reaching.velvet.R.layout.grid_5_27, 523, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_84, com.judas.reaching.velvet.R.layout.grid_5_28, 523, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_85, com.judas.reaching.velvet.R.layout.grid_5_29, 523, 2));
                break;
            // Twenty entries. Apart from grid_88 and grid_89 swapping layouts 4 and 3, the layout
            // numbers rise in step with the list, and every entry passes 1 as the last argument.
            case 6:
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_86, com.judas.reaching.velvet.R.layout.grid_6_1, 61, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_87, com.judas.reaching.velvet.R.layout.grid_6_2, 62, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_88, com.judas.reaching.velvet.R.layout.grid_6_4, 64, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_89, com.judas.reaching.velvet.R.layout.grid_6_3, 63, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_90, com.judas.reaching.velvet.R.layout.grid_6_5, 65, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_91, com.judas.reaching.velvet.R.layout.grid_6_6, 66, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_92, com.judas.reaching.velvet.R.layout.grid_6_7, 67, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_93, com.judas.reaching.velvet.R.layout.grid_6_8, 68, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_94, com.judas.reaching.velvet.R.layout.grid_6_9, 69, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_95, com.judas.reaching.velvet.R.layout.grid_6_10, 610, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_96, com.judas.reaching.velvet.R.layout.grid_6_11, 611, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_97, com.judas.reaching.velvet.R.layout.grid_6_12, 612, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_98, com.judas.reaching.velvet.R.layout.grid_6_13, 613, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_99, com.judas.reaching.velvet.R.layout.grid_6_14, 614, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_100, com.judas.reaching.velvet.R.layout.grid_6_15, 615, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_101, com.judas.reaching.velvet.R.layout.grid_6_16, 616, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_102, com.judas.reaching.velvet.R.layout.grid_6_17, 617, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_103, com.judas.reaching.velvet.R.layout.grid_6_18, 618, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_104, com.judas.reaching.velvet.R.layout.grid_6_19, 619, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_105, com.judas.reaching.velvet.R.layout.grid_6_20, 620, 1));
                break;
            // Eighteen entries, all passing 1 as the last argument. grid_108 and grid_109 take
            // layouts grid_7_4 and grid_7_3 in that order.
            case 7:
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_106, com.judas.reaching.velvet.R.layout.grid_7_1, 71, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_107, com.judas.reaching.velvet.R.layout.grid_7_2, 72, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_108, com.judas.reaching.velvet.R.layout.grid_7_4, 74, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_109, com.judas.reaching.velvet.R.layout.grid_7_3, 73, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_110, com.judas.reaching.velvet.R.layout.grid_7_5, 75, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_111, com.judas.reaching.velvet.R.layout.grid_7_6, 76, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_112, com.judas.reaching.velvet.R.layout.grid_7_7, 77, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_113, com.judas.reaching.velvet.R.layout.grid_7_8, 78, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_114, com.judas.reaching.velvet.R.layout.grid_7_9, 79, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_115, com.judas.reaching.velvet.R.layout.grid_7_10, 710, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_116, com.judas.reaching.velvet.R.layout.grid_7_11, 711, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_117, com.judas.reaching.velvet.R.layout.grid_7_12, 712, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_118, com.judas.reaching.velvet.R.layout.grid_7_13, 713, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_119, com.judas.reaching.velvet.R.layout.grid_7_14, 714, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_120, com.judas.reaching.velvet.R.layout.grid_7_15, 715, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_121, com.judas.reaching.velvet.R.layout.grid_7_16, 716, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_122, com.judas.reaching.velvet.R.layout.grid_7_17, 717, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_123, com.judas.reaching.velvet.R.layout.grid_7_18, 718, 1));
                break;
            // Thirteen entries with layouts grid_8_1 to grid_8_13 in order, each with its own
            // third argument and 1 as the last argument.
            case 8:

                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_124, com.judas.reaching.velvet.R.layout.grid_8_1, 81, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_125, com.judas.reaching.velvet.R.layout.grid_8_2, 82, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_126, com.judas.reaching.velvet.R.layout.grid_8_3, 83, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_127, com.judas.reaching.velvet.R.layout.grid_8_4, 84, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_128, com.judas.reaching.velvet.R.layout.grid_8_5, 85, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_129, com.judas.reaching.velvet.R.layout.grid_8_6, 86, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_130, com.judas.reaching.velvet.R.layout.grid_8_7, 87, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_131, com.judas.reaching.velvet.R.layout.grid_8_8, 88, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_132, com.judas.reaching.velvet.R.layout.grid_8_9, 89, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_133, com.judas.reaching.velvet.R.layout.grid_8_10, 810, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_134, com.judas.reaching.velvet.R.layout.grid_8_11, 811, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_135, com.judas.reaching.velvet.R.layout.grid_8_12, 812, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_136, com.judas.reaching.velvet.R.layout.grid_8_13, 813, 1));


                break;
            // Nine entries. The last two both pass 98 as the third argument but differ in layout
            // and in the final 1 or 2.
            case 9:
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_137, com.judas.reaching.velvet.R.layout.grid_9_1, 91, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_138, com.judas.reaching.velvet.R.layout.grid_9_2, 92, 1));
                // grid_139 takes layout grid_9_5 and value 95 ahead of grid_9_3 and grid_9_4, so
                // list position and layout number differ for these three.
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_139, com.judas.reaching.velvet.R.layout.grid_9_5, 95, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_140, com.judas.reaching.velvet.R.layout.grid_9_3, 93, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_141, com.judas.reaching.velvet.R.layout.grid_9_4, 94, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_142, com.judas.reaching.velvet.R.layout.grid_9_6, 96, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_143, com.judas.reaching.velvet.R.layout.grid_9_7, 97, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_144, com.judas.reaching.velvet.R.layout.grid_9_8, 98, 1));
                collages.add(new Collage(com.judas.reaching.velvet.R.drawable.grid_145, com.judas.reaching.velvet.R.layout.grid_9_9, 98, 2));

                break;
        }
        // Drawables grid_1 through grid_145 each appear exactly once across the nine cases, in
        // ascending order case by case, so a new thumbnail number belongs at the end of its case's
        // range.
        return collages;
    }

    /**
     * Lists the names directly under one asset folder. AssetManager.list returns bare names
     * relative to path, not full paths, so a caller opening one must join path and name itself.
     */
    public static ArrayList<String> listAssetFiles(Context context, String path) {
        ArrayList<String> files = new ArrayList<>();
        try {
            AssetManager assetManager = context.getResources().getAssets();
            // AssetManager.list can throw IOException; that and any other exception skips the loop
            // and leads to the empty list returned below.
            String[] fileNames = assetManager.list(path);
            int fileLength = fileNames.length;
            for (int i = 0; i < fileLength; i++) {
                files.add(fileNames[i]);
                // Writes one debug log line per name under the tag gradientimageList, whatever
                // folder is listed.
                Log.d("gradientimageList", fileNames[i]);
            }

        } catch (Exception e) {
        }
        // Returns the names in the order AssetManager gave them; no sorting or filtering is
        // applied.
        return files;

    }
	//check backgrounds patterns files from internal storage
    public static ArrayList<String> findPatternFiles(String pattern, Context context) {
        // Finds files under the first internal-storage entry whose name contains "patterns" and
        // returns the absolute paths of files whose names contain the given text. The search goes
        // one folder level deep.
        ArrayList<String> patterns = new ArrayList<>();
        try {
            File defaultPatternFolder = null;

            // Context.fileList returns the names of entries directly in the app's files directory,
            // so only a top-level folder can be found as the pattern root.
            String[] list = context.fileList();
            int i = 0;
            int len = list.length;
            for (; i < len; i++) {
                // A substring test, not equality, so an entry named like "mypatterns" also
                // qualifies; the break means only the first match is searched even if several
                // entries contain the word.
                if (list[i].contains("patterns")) {
                    defaultPatternFolder = new File(context
                            .getFilesDir(), list[i]);
                    break;
                }
            }
            // If no entry matched, defaultPatternFolder is still null here, the call throws
            // NullPointerException, and the catch below turns that into an empty result.
            if (defaultPatternFolder.isDirectory()) {
                // listFiles returns the direct children only; files inside a folder two levels
                // below the root are never reached.
                File[] f1 = defaultPatternFolder.listFiles();
                for (int j = 0; j < f1.length; j++) {
                    if (f1[j].isDirectory()) {
                        File[] f2 = f1[j].listFiles();
                        for (int y = 0; y < f2.length; y++) {
                            // Matching uses the file name alone, not its folder; for example, with
                            // pattern "a", a child named "a1.png" matches and "b1.png" does not.
                            // An empty pattern matches every file, since contains("") is true.
                            if (f2[y].getName().contains(pattern)) {
                                patterns.add(f2[y].getAbsolutePath());
                            }
                        }
                    } else {
                        // A file lying directly in the root folder is tested by the same name rule
                        // as files in subfolders.
                        if (f1[j].getName().contains(pattern)) {
                            patterns.add(f1[j].getAbsolutePath());
                        }
                    }
                }
            }

        } catch (Exception e) {
        }
        // Paths appear in the order listFiles returned them, which File does not guarantee to be
        // sorted.
        return patterns;

    }

    /**
     * Same search as findPatternFiles but rooted at the first top-level entry whose name contains
     * "stickers", matching the stickers/love folder that copyStickerAssets creates.
     */
    public static ArrayList<String> findStickerFiles(String sticker, Context context) {
        ArrayList<String> stickers = new ArrayList<>();
        try {
            File stickerFolder = null;
            // The enhanced for loop visits the same fileList array that findPatternFiles indexes
            // by hand; the behaviour is the same.
            for (String s : context.fileList()) {
                if (s.contains("stickers")) {
                    stickerFolder = new File(context
                            .getFilesDir(), s);
                    break;
                }
            }
            // With no matching top-level entry, stickerFolder is null and the resulting exception
            // is caught below, giving an empty list.
            if (stickerFolder.isDirectory()) {
                File[] f1 = stickerFolder.listFiles();
                for (int j = 0; j < f1.length; j++) {
                    if (f1[j].isDirectory()) {
                        File[] f2 = f1[j].listFiles();
                        for (int y = 0; y < f2.length; y++) {
                            // Name matching is case-sensitive, since String.contains compares
                            // characters exactly, so "Love" does not match a file named
                            // "love1.png".
                            if (f2[y].getName().contains(sticker)) {
                                stickers.add(f2[y].getAbsolutePath());
                            }
                        }
                    } else {
                        if (f1[j].getName().contains(sticker)) {
                            stickers.add(f1[j].getAbsolutePath());
                        }
                    }
                }
            }

        } catch (Exception e) {
        }
        // Any exception part way through keeps whatever paths were already added, so a result may
        // be shorter than the folder's contents.
        return stickers;

    }

    /**
     * Returns the 26 effect thumbnails with display names, in the order shown. createGpuFilter
     * also has 26 cases, 0 to 25, so a caller that passes a position from this list as its effect
     * argument gets the filter in the same position, with position 0, "Original", giving the plain
     * filter.
     */
    public static ArrayList<Filtereffect> getFilters() {
        ArrayList<Filtereffect> effects = new ArrayList<>();
        // Thumbnail numbers run one above the list position: position 0 is effect_1_thumb and
        // position 25 is effect_26_thumb.
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_1_thumb, "Original"));

        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_2_thumb, "Coconut"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_3_thumb, "Fresh"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_4_thumb, "Hulk"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_5_thumb, "Morning"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_6_thumb, "Warm"));

        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_7_thumb, "Vintage"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_8_thumb, "Lomo"));
        // The display name may contain characters such as '&', and is passed through unchanged.
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_9_thumb, "B&W"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_10_thumb, "Cupcake"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_11_thumb, "Apple"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_12_thumb, "Natural"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_13_thumb, "Cherry"));

        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_14_thumb, "Young"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_15_thumb, "Time"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_16_thumb, "Twilight"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_17_thumb, "Inkwell"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_18_thumb, "Soft"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_19_thumb, "Forest"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_20_thumb, "Sweet"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_21_thumb, "Rise"));

        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_22_thumb, "Retro"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_23_thumb, "Mellow"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_24_thumb, "Elegance"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_25_thumb, "Nashville"));
        effects.add(new Filtereffect(com.judas.reaching.velvet.R.drawable.effect_26_thumb, "Tropic"));
        // No name is checked for uniqueness; each entry is kept apart by its position.
        return effects;
    }

    //Create custom Filters/Effects
    public static GPUImageFilter createGpuFilter(int effect, Activity activity) {
        // effect must be 0 through 25; any other value returns null instead of a filter, so
        // callers must check. Case 0 builds a plain GPUImageFilter with nothing attached. Every
        // other case builds a GPUImageLookupFilter and passes a bitmap decoded from resources to
        // its setBitmap.
        GPUImageFilter mFilter;
        // Each case assigns mFilter exactly once before its break, which lets the compiler see
        // that mFilter is set at the return; a new case must do the same or the method will not
        // compile.
        switch (effect) {
            //No Effect
            case 0:
                // GPUImageFilter on its own draws the input unchanged, so effect 0 leaves the
                // image as it is.
                mFilter = new GPUImageFilter();
                break;
            case 1:
                // GPUImageLookupFilter recolours each pixel by looking it up in the bitmap given
                // to setBitmap, so the decoded drawable is what produces the effect.
                GPUImageLookupFilter filter = new GPUImageLookupFilter();
                mFilter = filter;
                // Each call decodes a new bitmap, so building filters repeatedly allocates a
                // bitmap every time. If the resource cannot be decoded,
                // BitmapFactory.decodeResource returns null, and that null is what setBitmap
                // receives.
                filter.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), R.drawable.effect_00002));
                break;
            case 2:
                // The lookup drawable number is one above the effect number: effect 2 loads
                // effect_00003. Traced at the other end, effect 25 loads effect_00026.
                GPUImageLookupFilter filter2 = new GPUImageLookupFilter();
                mFilter = filter2;
                filter2.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), R.drawable.effect_00003));
                break;
            case 3:
                // Each case declares its own local (filter3 and so on) because locals declared in
                // a switch share one scope, and reusing the name filter would not compile.
                GPUImageLookupFilter filter3 = new GPUImageLookupFilter();
                mFilter = filter3;
                filter3.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), R.drawable.effect_00004));
                break;
            case 4:
                GPUImageLookupFilter filter4 = new GPUImageLookupFilter();
                mFilter = filter4;
                filter4.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), R.drawable.effect_00005));
                break;
            case 5:
                GPUImageLookupFilter filter5 = new GPUImageLookupFilter();
                mFilter = filter5;
                filter5.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), R.drawable.effect_00006));
                break;
            case 6:
                GPUImageLookupFilter filter6 = new GPUImageLookupFilter();
                mFilter = filter6;
                filter6.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), R.drawable.effect_00007));
                break;
            case 7:
                GPUImageLookupFilter filter7 = new GPUImageLookupFilter();
                mFilter = filter7;
                filter7.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), R.drawable.effect_00008));
                break;
            case 8:
                GPUImageLookupFilter filter8 = new GPUImageLookupFilter();
                mFilter = filter8;
                filter8.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), R.drawable.effect_00009));
                break;
            case 9:
                GPUImageLookupFilter filter9 = new GPUImageLookupFilter();
                mFilter = filter9;
                filter9.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), R.drawable.effect_00010));
                break;

            case 10:
                GPUImageLookupFilter filter10 = new GPUImageLookupFilter();
                mFilter = filter10;
                // Using com.judas.reaching.velvet.R here instead of the short R refers to the same
                // resource class, so effect_00011 is the same resource either way.
                filter10.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), com.judas.reaching.velvet.R.drawable.effect_00011));
                break;
            case 11:
                GPUImageLookupFilter filter11 = new GPUImageLookupFilter();
                mFilter = filter11;
                filter11.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), com.judas.reaching.velvet.R.drawable.effect_00012));
                break;
            case 12:
                GPUImageLookupFilter filter12 = new GPUImageLookupFilter();
                mFilter = filter12;
                // Activity is used only for getResources, so any Activity in the app gives the
                // same decoded lookup image.
                filter12.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), R.drawable.effect_00013));
                break;
            case 13:
                GPUImageLookupFilter filter13 = new GPUImageLookupFilter();
                mFilter = filter13;
                filter13.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), com.judas.reaching.velvet.R.drawable.effect_00014));
                break;
            case 14:
                GPUImageLookupFilter filter14 = new GPUImageLookupFilter();
                mFilter = filter14;
                filter14.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), com.judas.reaching.velvet.R.drawable.effect_00015));
                break;
            case 15:
                GPUImageLookupFilter filter15 = new GPUImageLookupFilter();
                mFilter = filter15;
                filter15.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), com.judas.reaching.velvet.R.drawable.effect_00016));
                break;
            case 16:
                GPUImageLookupFilter filter16 = new GPUImageLookupFilter();
                mFilter = filter16;
                filter16.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), com.judas.reaching.velvet.R.drawable.effect_00017));
                break;
            case 17:
                GPUImageLookupFilter filter17 = new GPUImageLookupFilter();
                mFilter = filter17;
                filter17.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), com.judas.reaching.velvet.R.drawable.effect_00018));
                break;
            case 18:
                GPUImageLookupFilter filter18 = new GPUImageLookupFilter();
                mFilter = filter18;
                filter18.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), com.judas.reaching.velvet.R.drawable.effect_00019));
                break;
            case 19:
                GPUImageLookupFilter filter19 = new GPUImageLookupFilter();
                mFilter = filter19;
                filter19.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), com.judas.reaching.velvet.R.drawable.effect_00020));
                break;
            case 20:
                GPUImageLookupFilter filter20 = new GPUImageLookupFilter();
                mFilter = filter20;
                filter20.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), com.judas.reaching.velvet.R.drawable.effect_00021));
                break;
            case 21:
                GPUImageLookupFilter filter21 = new GPUImageLookupFilter();
                mFilter = filter21;
                filter21.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), com.judas.reaching.velvet.R.drawable.effect_00022));
                break;
            case 22:
                GPUImageLookupFilter filter22 = new GPUImageLookupFilter();
                mFilter = filter22;
                filter22.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), com.judas.reaching.velvet.R.drawable.effect_00023));
                break;
            case 23:
                GPUImageLookupFilter filter23 = new GPUImageLookupFilter();
                mFilter = filter23;
                filter23.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), com.judas.reaching.velvet.R.drawable.effect_00024));
                break;
            case 24:
                GPUImageLookupFilter filter24 = new GPUImageLookupFilter();
                mFilter = filter24;
                filter24.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), com.judas.reaching.velvet.R.drawable.effect_00025));
                break;
            case 25:
                GPUImageLookupFilter filter25 = new GPUImageLookupFilter();
                mFilter = filter25;
                // The highest case, 25, loads effect_00026, which matches the 26th thumbnail,
                // effect_26_thumb, in getFilters.
                filter25.setBitmap(BitmapFactory.decodeResource(activity
                        .getResources(), com.judas.reaching.velvet.R.drawable.effect_00026));
                break;

            default:
                // Returns straight away, skipping mFilter, so negative numbers and anything above
                // 25 come back as null without decoding any bitmap.
                return null;
        }
        // A new filter object is returned on every call; nothing is cached between calls.
        return mFilter;
    }

    //Get background pattern categories
    public static ArrayList<Background> getBackgrounds() {
        // Returns twelve background categories, each a label plus a thumbnail drawable. The label
        // "lovered" is the same text as the asset folder copyPatternAssets copies and its
        // patterns/lovered target folder.
        ArrayList<Background> data = new ArrayList<>();
        // The first two labels are capitalised and the rest are lower case, so any caller
        // comparing labels must match that exact case.
        data.add(new Background("Color", com.judas.reaching.velvet.R.drawable.pattern_1_color));
        data.add(new Background("Gradient", com.judas.reaching.velvet.R.drawable.pattern_2_gradient));
        data.add(new Background("lovered", com.judas.reaching.velvet.R.drawable.pattern_3_lovered));
        data.add(new Background("mouth", com.judas.reaching.velvet.R.drawable.pattern_4_mouth));
        data.add(new Background("valentine", com.judas.reaching.velvet.R.drawable.pattern_5_valentine));
        data.add(new Background("lovegreen", com.judas.reaching.velvet.R.drawable.pattern_6_lovegreen));

        data.add(new Background("ripple", com.judas.reaching.velvet.R.drawable.pattern_7_ripple));
        data.add(new Background("dessert", com.judas.reaching.velvet.R.drawable.pattern_8_dessert));
        data.add(new Background("emoji", com.judas.reaching.velvet.R.drawable.pattern_9_emoji));
        data.add(new Background("cartoon", com.judas.reaching.velvet.R.drawable.pattern_10_cartoon));
        data.add(new Background("kimo", com.judas.reaching.velvet.R.drawable.pattern_11_kimo));
        // The last category, "other", is an ordinary entry; nothing here treats it as a catch-all.
        data.add(new Background("other", com.judas.reaching.velvet.R.drawable.pattern_12_other));

        return data;
    }

    /**
     * Returns 21 opaque colours as packed ARGB ints, parsed on every call rather than kept as
     * constants.
     */
    public static ArrayList<Integer> getPresetColors() {
        //preset colors
        ArrayList<Integer> presetColors = new ArrayList<>();
        // Color.parseColor takes "#RRGGBB" and fills in full alpha, so "#f44336" becomes
        // 0xFFF44336; a string not in a format parseColor accepts would throw
        // IllegalArgumentException at this call.
        presetColors.add(Color.parseColor("#f44336")); //Red
        presetColors.add(Color.parseColor("#e91e63")); //Pink
        presetColors.add(Color.parseColor("#9c27b0")); //Purple
        presetColors.add(Color.parseColor("#673ab7")); //DeepPurple
        presetColors.add(Color.parseColor("#3f51b5")); //Indigo
        presetColors.add(Color.parseColor("#2196f3")); //Blue
        presetColors.add(Color.parseColor("#03a9f4")); //LightBlue
        presetColors.add(Color.parseColor("#00bcd4")); //Cyan
        presetColors.add(Color.parseColor("#009688")); //Teal
        presetColors.add(Color.parseColor("#4caf50")); //Green
        presetColors.add(Color.parseColor("#8bc34a")); //LightGreen
        presetColors.add(Color.parseColor("#cddc39")); //Lime
        presetColors.add(Color.parseColor("#ffeb3b")); //Yellow
        presetColors.add(Color.parseColor("#ffc107")); //Amber
        presetColors.add(Color.parseColor("#ff9800")); //Orange
        presetColors.add(Color.parseColor("#ff5722")); //DeepOrange
        presetColors.add(Color.parseColor("#795548")); //Brown
        presetColors.add(Color.parseColor("#9e9e9e")); //Grey
        presetColors.add(Color.parseColor("#607d8b")); //BlueGrey
        // White and black are placed last, after the hue-ordered entries, so their positions are
        // 19 and 20.
        presetColors.add(Color.parseColor("#ffffff")); //WHITE
        presetColors.add(Color.parseColor("#000000")); //Black

        return presetColors;
    }

    /**
     * Returns eight crop choices, each with a thumbnail, a label and a pair of numbers. For the
     * ratio entries the pair matches the label, for example "16:9" gives 16 and 9.
     */
    public static ArrayList<Crop> getCropRatios() {
        ArrayList<Crop> cropRatios = new ArrayList<>();
        // The "Original" entry passes 10 and 10 instead of numbers taken from its label, which
        // keeps it at position 0 ahead of the fixed ratios.
        cropRatios.add(new Crop(com.judas.reaching.velvet.R.drawable.ratio_original, "Original", 10, 10));
        cropRatios.add(new Crop(com.judas.reaching.velvet.R.drawable.ratio_1_1, "1:1", 1, 1));
        // Each ratio is followed by its inverse (5:4 then 4:5), so portrait and landscape versions
        // sit side by side.
        cropRatios.add(new Crop(com.judas.reaching.velvet.R.drawable.ratio_5_4, "5:4", 5, 4));
        cropRatios.add(new Crop(com.judas.reaching.velvet.R.drawable.ratio_4_5, "4:5", 4, 5));
        cropRatios.add(new Crop(com.judas.reaching.velvet.R.drawable.ratio_4_3, "4:3", 4, 3));
        cropRatios.add(new Crop(com.judas.reaching.velvet.R.drawable.ratio_3_4, "3:4", 3, 4));
        cropRatios.add(new Crop(com.judas.reaching.velvet.R.drawable.ratio_16_9, "16:9", 16, 9));
        cropRatios.add(new Crop(com.judas.reaching.velvet.R.drawable.ratio_9_16, "9:16", 9, 16));

        // The list is rebuilt on each call, so changes to one returned list do not affect the
        // next.
        return cropRatios;
    }

    /**
     * Returns ten sticker packs. Each StickerData gets a display name, an icon, a banner, a
     * lower-case key and a size label; the size is fixed text, not measured from any file.
     */
    public static ArrayList<StickerData> getStickers() {
        //Stickers names and id's
        ArrayList<StickerData> stickers = new ArrayList<>();
        // The key "love" equals the asset folder that copyStickerAssets copies into stickers/love.
        stickers.add(new StickerData("Love", com.judas.reaching.velvet.R.drawable.s_icon_1, R.drawable.banner_1, "love", "Size: 517KB"));
        // The key need not match the display name: "Face" goes with "funnyface", so code searching
        // by key must use the fourth argument, not the first.
        stickers.add(new StickerData("Face", com.judas.reaching.velvet.R.drawable.s_icon_2, R.drawable.banner_2, "funnyface", "Size: 187KB"));
        stickers.add(new StickerData("Giddy", com.judas.reaching.velvet.R.drawable.s_icon_3, R.drawable.banner_3, "giddy", "Size: 122KB"));
        stickers.add(new StickerData("Girl", com.judas.reaching.velvet.R.drawable.s_icon_4, com.judas.reaching.velvet.R.drawable.banner_4, "girl", "Size: 458KB"));
        stickers.add(new StickerData("Golden", com.judas.reaching.velvet.R.drawable.s_icon_5, R.drawable.banner_5, "golden", "Size: 738KB"));
        stickers.add(new StickerData("Halloween", com.judas.reaching.velvet.R.drawable.s_icon_6, com.judas.reaching.velvet.R.drawable.banner_6, "halloween", "Size: 301KB"));
        stickers.add(new StickerData("Num", com.judas.reaching.velvet.R.drawable.s_icon_7, R.drawable.banner_7, "num", "Size: 450KB"));
        stickers.add(new StickerData("Queen", com.judas.reaching.velvet.R.drawable.s_icon_8, R.drawable.banner_8, "queen", "Size: 509KB"));
        stickers.add(new StickerData("Text", com.judas.reaching.velvet.R.drawable.s_icon_9, R.drawable.banner_9, "text", "Size: 427KB"));
        stickers.add(new StickerData("Yummy", com.judas.reaching.velvet.R.drawable.s_icon_10, R.drawable.banner_10, "yummy", "Size: 323KB"));

        // Order follows the icon numbers s_icon_1 to s_icon_10, and each icon is paired with the
        // banner of the same number.
        return stickers;
    }

    /**
     * Copies every file in the "love" asset folder into <files dir>/stickers/love, where
     * findStickerFiles can find it. Each call copies the whole folder again.
     */
    public static void copyStickerAssets(Context context) {

        // Adding "" turns the File returned by getFilesDir into its path string, so this builds
        // the folder path under the app's files directory.
        File defaultstickerFolderlove = new File(context.getFilesDir() + "",
                "stickers/love");
        // mkdirs creates both "stickers" and "love" when neither exists; its boolean result is not
        // checked, so a failure here shows up later as a failed FileOutputStream inside the try.
        if (!defaultstickerFolderlove.exists()) {
            defaultstickerFolderlove.mkdirs();
        }
        try {
            AssetManager assetManager = context.getResources().getAssets();
            // Lists only the direct names in the "love" asset folder; each name is then used both
            // as the asset path suffix and as the output file name.
            String[] mstickerslove = assetManager.list("love");
            int mstickerlovelength = mstickerslove.length;
            // context.getAssets and getResources().getAssets give access to the same packaged
            // assets, so either could open the files.
            AssetManager assets = context.getAssets();

            for (int i = 0; i < mstickerlovelength; i++) {

                // The output keeps the asset's name, so asset "love/x.png" is written to
                // stickers/love/x.png.
                File file = new File(
                        defaultstickerFolderlove.getAbsolutePath(),
                        mstickerslove[i]);

                // Asset paths are joined with a literal "/", which the AssetManager path format
                // requires regardless of the platform separator.
                BufferedInputStream bis = new BufferedInputStream(
                        assets.open("love/" + mstickerslove[i]), 8192);
                // FileOutputStream truncates an existing file, so calling this method again
                // overwrites earlier copies instead of adding to them.
                FileOutputStream fos = new FileOutputStream(
                        file.getAbsolutePath());
                int k;
                byte[] buffer = new byte[1024];
                // read returns the number of bytes filled, or -1 at the end, and only k bytes are
                // written each time; a 2500-byte file is copied as 1024, 1024 and 452.
                while ((k = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, k);
                }
                // The output is flushed and closed before the input, and this happens once per
                // file inside the loop.
                fos.flush();
                fos.close();
                bis.close();

            }

        } catch (Exception e) {
            // An exception stops the loop, so files listed after the one that failed are not
            // copied in this call.
            e.printStackTrace();
        }

    }

    /**
     * Same copy as copyStickerAssets, but from the "lovered" asset folder into <files
     * dir>/patterns/lovered, the folder findPatternFiles searches.
     */
    public static void copyPatternAssets(Context context) {

        // The "patterns" part of this path is the top-level name that findPatternFiles looks for
        // with its substring test.
        File defaultPatternFolderlovered = new File(context.getFilesDir() + "",
                "patterns/lovered");
        // Existing folders are reused; only a missing one is created.
        if (!defaultPatternFolderlovered.exists()) {
            defaultPatternFolderlovered.mkdirs();
        }
        try {
            AssetManager assetManager = context.getResources().getAssets();
            // An asset folder that does not exist gives an empty list, so the loop runs zero times
            // and nothing is written.
            String[] mPatternslovered = assetManager.list("lovered");
            int mPatternloveredlength = mPatternslovered.length;
            AssetManager assets = context.getAssets();

            for (int i = 0; i < mPatternloveredlength; i++) {

                File file = new File(
                        defaultPatternFolderlovered.getAbsolutePath(),
                        mPatternslovered[i]);

                // The 8192-byte BufferedInputStream buffer and the 1024-byte copy buffer are
                // separate; each read is served from the larger buffer.
                BufferedInputStream bis = new BufferedInputStream(
                        assets.open("lovered/" + mPatternslovered[i]), 8192);
                FileOutputStream fos = new FileOutputStream(
                        file.getAbsolutePath());
                int k;
                byte[] buffer = new byte[1024];
                // Copying stops at -1, and writing only the first k bytes avoids writing stale
                // bytes left over from the previous read.
                while ((k = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, k);
                }
                fos.flush();
                fos.close();
                bis.close();

            }

        } catch (Exception e) {
            // The failure is only printed, so the caller gets no sign that the copy was partial.
            e.printStackTrace();
        }

    }

    /**
     * Returns seven aspect ratios with thumbnails and labels, without the "Original" choice that
     * getCropRatios includes. Here the portrait form comes first in each pair (4:5 before 5:4),
     * unlike the crop list.
     */
    public static ArrayList<Ratio> getRatios() {
        ArrayList<Ratio> ratios = new ArrayList<>();
        // The same ratio drawables are used here and in getCropRatios, so replacing one drawable
        // changes both lists.
        ratios.add(new Ratio(com.judas.reaching.velvet.R.drawable.ratio_1_1, "1:1"));
        ratios.add(new Ratio(com.judas.reaching.velvet.R.drawable.ratio_4_5, "4:5"));
        ratios.add(new Ratio(com.judas.reaching.velvet.R.drawable.ratio_5_4, "5:4"));
        ratios.add(new Ratio(com.judas.reaching.velvet.R.drawable.ratio_3_4, "3:4"));
        ratios.add(new Ratio(com.judas.reaching.velvet.R.drawable.ratio_4_3, "4:3"));
        ratios.add(new Ratio(com.judas.reaching.velvet.R.drawable.ratio_9_16, "9:16"));
        ratios.add(new Ratio(com.judas.reaching.velvet.R.drawable.ratio_16_9, "16:9"));

        // Entries carry only a label string, so any numbers a caller needs must come from that
        // text.
        return ratios;
    }

    /**
     * Returns 256 opaque colours: white and black, then sixteen runs of ten shades each followed
     * by four accent shades, then three runs of ten shades with no accents. Every string is parsed
     * on each call.
     */
    public static ArrayList<Integer> getColorPalette() {
        ArrayList<Integer> palette = new ArrayList<>();
        // White and black come first, at positions 0 and 1, ahead of the shaded runs.
        palette.add(Color.parseColor("#ffffff"));
        palette.add(Color.parseColor("#000000"));
        // Within a run the first ten go from lightest to darkest, for example "#ffebee" first and
        // "#b71c1c" tenth, and the next four are the accent shades.
        palette.add(Color.parseColor("#ffebee"));
        palette.add(Color.parseColor("#ffcdd2"));
        palette.add(Color.parseColor("#ef9a9a"));
        palette.add(Color.parseColor("#e57373"));
        palette.add(Color.parseColor("#ef5350"));
        palette.add(Color.parseColor("#f44336"));
        palette.add(Color.parseColor("#e53935"));
        palette.add(Color.parseColor("#d32f2f"));
        palette.add(Color.parseColor("#c62828"));
        palette.add(Color.parseColor("#b71c1c"));
        // The four accent entries of the first run start here, at positions 12 to 15.
        palette.add(Color.parseColor("#ff8a80"));
        palette.add(Color.parseColor("#ff5252"));
        palette.add(Color.parseColor("#ff1744"));
        palette.add(Color.parseColor("#d50000"));
        palette.add(Color.parseColor("#fce4ec"));
        palette.add(Color.parseColor("#f8bbd0"));
        palette.add(Color.parseColor("#f48fb1"));
        palette.add(Color.parseColor("#f06292"));
        palette.add(Color.parseColor("#ec407a"));
        palette.add(Color.parseColor("#e91e63"));
        palette.add(Color.parseColor("#d81b60"));
        palette.add(Color.parseColor("#c2185b"));
        palette.add(Color.parseColor("#ad1457"));
        palette.add(Color.parseColor("#880e4f"));
        palette.add(Color.parseColor("#ff80ab"));
        palette.add(Color.parseColor("#ff4081"));
        palette.add(Color.parseColor("#f50057"));
        palette.add(Color.parseColor("#c51162"));
        palette.add(Color.parseColor("#f3e5f5"));
        palette.add(Color.parseColor("#e1bee7"));
        palette.add(Color.parseColor("#ce93d8"));
        palette.add(Color.parseColor("#ba68c8"));
        palette.add(Color.parseColor("#ab47bc"));
        palette.add(Color.parseColor("#9c27b0"));
        palette.add(Color.parseColor("#8e24aa"));
        palette.add(Color.parseColor("#7b1fa2"));
        palette.add(Color.parseColor("#6a1b9a"));
        palette.add(Color.parseColor("#4a148c"));
        palette.add(Color.parseColor("#ea80fc"));
        palette.add(Color.parseColor("#e040fb"));
        palette.add(Color.parseColor("#d500f9"));
        palette.add(Color.parseColor("#aa00ff"));
        palette.add(Color.parseColor("#ede7f6"));
        palette.add(Color.parseColor("#d1c4e9"));
        palette.add(Color.parseColor("#b39ddb"));
        palette.add(Color.parseColor("#9575cd"));
        palette.add(Color.parseColor("#7e57c2"));
        palette.add(Color.parseColor("#673ab7"));
        palette.add(Color.parseColor("#5e35b1"));
        palette.add(Color.parseColor("#512da8"));
        palette.add(Color.parseColor("#4527a0"));
        palette.add(Color.parseColor("#311b92"));
        palette.add(Color.parseColor("#b388ff"));
        palette.add(Color.parseColor("#7c4dff"));
        palette.add(Color.parseColor("#651fff"));
        palette.add(Color.parseColor("#6200ea"));
        palette.add(Color.parseColor("#e8eaf6"));
        palette.add(Color.parseColor("#c5cae9"));
        palette.add(Color.parseColor("#9fa8da"));
        palette.add(Color.parseColor("#7986cb"));
        palette.add(Color.parseColor("#5c6bc0"));
        palette.add(Color.parseColor("#3f51b5"));
        palette.add(Color.parseColor("#3949ab"));
        palette.add(Color.parseColor("#303f9f"));
        palette.add(Color.parseColor("#283593"));
        palette.add(Color.parseColor("#1a237e"));
        palette.add(Color.parseColor("#8c9eff"));
        palette.add(Color.parseColor("#536dfe"));
        palette.add(Color.parseColor("#3d5afe"));
        palette.add(Color.parseColor("#304ffe"));
        palette.add(Color.parseColor("#e3f2fd"));
        palette.add(Color.parseColor("#bbdefb"));
        palette.add(Color.parseColor("#90caf9"));
        palette.add(Color.parseColor("#64b5f6"));
        palette.add(Color.parseColor("#42a5f5"));
        palette.add(Color.parseColor("#2196f3"));
        palette.add(Color.parseColor("#1e88e5"));
        palette.add(Color.parseColor("#1976d2"));
        palette.add(Color.parseColor("#1565c0"));
        palette.add(Color.parseColor("#0d47a1"));
        palette.add(Color.parseColor("#82b1ff"));
        palette.add(Color.parseColor("#448aff"));
        palette.add(Color.parseColor("#2979ff"));
        palette.add(Color.parseColor("#2962ff"));
        palette.add(Color.parseColor("#e1f5fe"));
        palette.add(Color.parseColor("#b3e5fc"));
        palette.add(Color.parseColor("#81d4fa"));
        palette.add(Color.parseColor("#4fc3f7"));
        palette.add(Color.parseColor("#29b6f6"));
        palette.add(Color.parseColor("#03a9f4"));
        palette.add(Color.parseColor("#039be5"));
        palette.add(Color.parseColor("#0288d1"));
        palette.add(Color.parseColor("#0277bd"));
        palette.add(Color.parseColor("#01579b"));
        palette.add(Color.parseColor("#80d8ff"));
        palette.add(Color.parseColor("#40c4ff"));
        palette.add(Color.parseColor("#00b0ff"));
        palette.add(Color.parseColor("#0091ea"));
        palette.add(Color.parseColor("#e0f7fa"));
        palette.add(Color.parseColor("#b2ebf2"));
        palette.add(Color.parseColor("#80deea"));
        palette.add(Color.parseColor("#4dd0e1"));
        palette.add(Color.parseColor("#26c6da"));
        palette.add(Color.parseColor("#00bcd4"));
        palette.add(Color.parseColor("#00acc1"));
        palette.add(Color.parseColor("#0097a7"));
        palette.add(Color.parseColor("#00838f"));
        palette.add(Color.parseColor("#006064"));
        palette.add(Color.parseColor("#84ffff"));
        palette.add(Color.parseColor("#18ffff"));
        palette.add(Color.parseColor("#00e5ff"));
        palette.add(Color.parseColor("#00b8d4"));
        palette.add(Color.parseColor("#e0f2f1"));
        palette.add(Color.parseColor("#b2dfdb"));
        palette.add(Color.parseColor("#80cbc4"));
        palette.add(Color.parseColor("#4db6ac"));
        palette.add(Color.parseColor("#26a69a"));
        palette.add(Color.parseColor("#009688"));
        palette.add(Color.parseColor("#00897b"));
        palette.add(Color.parseColor("#00796b"));
        palette.add(Color.parseColor("#00695c"));
        palette.add(Color.parseColor("#004d40"));
        palette.add(Color.parseColor("#a7ffeb"));
        palette.add(Color.parseColor("#64ffda"));
        palette.add(Color.parseColor("#1de9b6"));
        palette.add(Color.parseColor("#00bfa5"));
        palette.add(Color.parseColor("#e8f5e9"));
        palette.add(Color.parseColor("#c8e6c9"));
        palette.add(Color.parseColor("#a5d6a7"));
        palette.add(Color.parseColor("#81c784"));
        palette.add(Color.parseColor("#66bb6a"));
        palette.add(Color.parseColor("#4caf50"));
        palette.add(Color.parseColor("#43a047"));
        palette.add(Color.parseColor("#388e3c"));
        palette.add(Color.parseColor("#2e7d32"));
        palette.add(Color.parseColor("#1b5e20"));
        palette.add(Color.parseColor("#b9f6ca"));
        palette.add(Color.parseColor("#69f0ae"));
        palette.add(Color.parseColor("#00e676"));
        palette.add(Color.parseColor("#00c853"));
        palette.add(Color.parseColor("#f1f8e9"));
        palette.add(Color.parseColor("#dcedc8"));
        palette.add(Color.parseColor("#c5e1a5"));
        palette.add(Color.parseColor("#aed581"));
        palette.add(Color.parseColor("#9ccc65"));
        palette.add(Color.parseColor("#8bc34a"));
        palette.add(Color.parseColor("#7cb342"));
        palette.add(Color.parseColor("#689f38"));
        palette.add(Color.parseColor("#558b2f"));
        palette.add(Color.parseColor("#33691e"));
        palette.add(Color.parseColor("#ccff90"));
        palette.add(Color.parseColor("#b2ff59"));
        palette.add(Color.parseColor("#76ff03"));
        palette.add(Color.parseColor("#64dd17"));
        palette.add(Color.parseColor("#f9fbe7"));
        palette.add(Color.parseColor("#f0f4c3"));
        palette.add(Color.parseColor("#e6ee9c"));
        palette.add(Color.parseColor("#dce775"));
        palette.add(Color.parseColor("#d4e157"));
        palette.add(Color.parseColor("#cddc39"));
        palette.add(Color.parseColor("#c0ca33"));
        palette.add(Color.parseColor("#afb42b"));
        palette.add(Color.parseColor("#9e9d24"));
        palette.add(Color.parseColor("#827717"));
        palette.add(Color.parseColor("#f4ff81"));
        palette.add(Color.parseColor("#eeff41"));
        palette.add(Color.parseColor("#c6ff00"));
        palette.add(Color.parseColor("#aeea00"));
        palette.add(Color.parseColor("#fffde7"));
        palette.add(Color.parseColor("#fff9c4"));
        palette.add(Color.parseColor("#fff59d"));
        palette.add(Color.parseColor("#fff176"));
        palette.add(Color.parseColor("#ffee58"));
        palette.add(Color.parseColor("#ffeb3b"));
        palette.add(Color.parseColor("#fdd835"));
        palette.add(Color.parseColor("#fbc02d"));
        palette.add(Color.parseColor("#f9a825"));
        palette.add(Color.parseColor("#f57f17"));
        palette.add(Color.parseColor("#ffff8d"));
        palette.add(Color.parseColor("#ffff00"));
        palette.add(Color.parseColor("#ffea00"));
        palette.add(Color.parseColor("#ffd600"));
        palette.add(Color.parseColor("#fff8e1"));
        palette.add(Color.parseColor("#ffecb3"));
        palette.add(Color.parseColor("#ffe082"));
        palette.add(Color.parseColor("#ffd54f"));
        palette.add(Color.parseColor("#ffca28"));
        palette.add(Color.parseColor("#ffc107"));
        palette.add(Color.parseColor("#ffb300"));
        palette.add(Color.parseColor("#ffa000"));
        palette.add(Color.parseColor("#ff8f00"));
        palette.add(Color.parseColor("#ff6f00"));
        palette.add(Color.parseColor("#ffe57f"));
        palette.add(Color.parseColor("#ffd740"));
        palette.add(Color.parseColor("#ffc400"));
        palette.add(Color.parseColor("#ffab00"));
        palette.add(Color.parseColor("#fff3e0"));
        palette.add(Color.parseColor("#ffe0b2"));
        palette.add(Color.parseColor("#ffcc80"));
        palette.add(Color.parseColor("#ffb74d"));
        palette.add(Color.parseColor("#ffa726"));
        palette.add(Color.parseColor("#ff9800"));
        palette.add(Color.parseColor("#fb8c00"));
        palette.add(Color.parseColor("#f57c00"));
        palette.add(Color.parseColor("#ef6c00"));
        palette.add(Color.parseColor("#e65100"));
        palette.add(Color.parseColor("#ffd180"));
        palette.add(Color.parseColor("#ffab40"));
        palette.add(Color.parseColor("#ff9100"));
        palette.add(Color.parseColor("#ff6d00"));
        palette.add(Color.parseColor("#fbe9e7"));
        palette.add(Color.parseColor("#ffccbc"));
        palette.add(Color.parseColor("#ffab91"));
        palette.add(Color.parseColor("#ff8a65"));
        palette.add(Color.parseColor("#ff7043"));
        palette.add(Color.parseColor("#ff5722"));
        palette.add(Color.parseColor("#f4511e"));
        palette.add(Color.parseColor("#e64a19"));
        palette.add(Color.parseColor("#d84315"));
        palette.add(Color.parseColor("#bf360c"));
        palette.add(Color.parseColor("#ff9e80"));
        palette.add(Color.parseColor("#ff6e40"));
        palette.add(Color.parseColor("#ff3d00"));
        palette.add(Color.parseColor("#dd2c00"));
        // From here on the runs have ten shades and no accents, so the run length differs from the
        // sixteen runs above.
        palette.add(Color.parseColor("#efebe9"));
        palette.add(Color.parseColor("#d7ccc8"));
        palette.add(Color.parseColor("#bcaaa4"));
        palette.add(Color.parseColor("#a1887f"));
        palette.add(Color.parseColor("#8d6e63"));
        palette.add(Color.parseColor("#795548"));
        palette.add(Color.parseColor("#6d4c41"));
        palette.add(Color.parseColor("#5d4037"));
        palette.add(Color.parseColor("#4e342e"));
        palette.add(Color.parseColor("#3e2723"));
        palette.add(Color.parseColor("#fafafa"));
        palette.add(Color.parseColor("#f5f5f5"));
        palette.add(Color.parseColor("#eeeeee"));
        palette.add(Color.parseColor("#e0e0e0"));
        palette.add(Color.parseColor("#bdbdbd"));
        palette.add(Color.parseColor("#9e9e9e"));
        palette.add(Color.parseColor("#757575"));
        palette.add(Color.parseColor("#616161"));
        palette.add(Color.parseColor("#424242"));
        palette.add(Color.parseColor("#212121"));
        palette.add(Color.parseColor("#eceff1"));
        palette.add(Color.parseColor("#cfd8dc"));
        palette.add(Color.parseColor("#b0bec5"));
        palette.add(Color.parseColor("#90a4ae"));
        palette.add(Color.parseColor("#78909c"));
        palette.add(Color.parseColor("#607d8b"));
        palette.add(Color.parseColor("#546e7a"));
        palette.add(Color.parseColor("#455a64"));
        palette.add(Color.parseColor("#37474f"));
        palette.add(Color.parseColor("#263238"));
        // Some colours, such as "#f44336", also appear in getPresetColors; the two lists are built
        // separately and are not kept in step.
        return palette;
    }

    /**
     * Only the mobile and Wi-Fi networks are checked, so a device connected only some other way,
     * such as Ethernet, gets false.
     */
    public static boolean isNetworkAvailable(Context context) {
        // getSystemService with CONNECTIVITY_SERVICE returns the ConnectivityManager; the result
        // is cast, so this line assumes that service name.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Either network type may be missing on the device (e.g. no mobile radio)
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // getNetworkInfo by type returns null when the device has no network of that type, which
        // is why each state check below tests for null first.
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only the CONNECTED state counts, so a network that is still CONNECTING makes the method
        // return false.
        if ((mobileInfo != null && mobileInfo.getState() ==
                NetworkInfo.State.CONNECTED)
                || (wifiInfo != null && wifiInfo.getState() ==
                NetworkInfo.State.CONNECTED)) {
            // Returns without any Toast, so the user sees nothing when a connection exists.
            return true;
        }
        // Every false result also shows this short Toast, so a caller that checks repeatedly while
        // offline shows it each time, and should not show its own message for the same case.
        Toast toast = Toast.makeText(context,
                "Please check your internet connection !",
                Toast.LENGTH_SHORT);
        toast.show();
        // The Toast is shown before returning, so a caller does not need to show anything itself
        // when it gets false.
        return false;
    }

}
