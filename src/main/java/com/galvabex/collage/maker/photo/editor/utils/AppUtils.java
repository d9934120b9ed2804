package com.galvabex.collage.maker.photo.editor.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.galvabex.collage.maker.photo.editor.model.StickerData;
import com.judas.reaching.velvet.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * State and keys shared between the screens.
 */
public class AppUtils {
    /** Colour resources of a selected and an unselected item. */
    public static int selectedColorRes = R.color.selected_color;
    public static int unselectedColorRes = R.color.unselected_color;

    public static final String storePathKey = "storePath";
    public static final String imgListKey = "imageList";
    public static final String prefIsDisplayedAds = "isDisplayedAds";
    public static String shareText = "Made with Photo Collage Maker";

    /** The bitmap handed to the crop screen. */
    public static Bitmap currentBitmap;
    /** The single image picked for a collage cell, and the image picked for the editor. */
    public static String savedPath;
    public static String selectedImagePath;
    public static ArrayList<StickerData> stickerList = new ArrayList<>();

    /** The folder that saved creations go to and that My Album lists. */
    public static File albumFolder(Context context) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        return folder;
    }

    /** Base URL of the sticker and pattern server: the system property sticker.server.url, else the setting. */
    public static String serverUrl(Context context) {
        return System.getProperty("sticker.server.url", context.getString(R.string.sticker_server_url));
    }

    /** Unpacks the files of a downloaded sticker or pattern zip, without their folders, into folder. */
    public static void unzip(InputStream in, File folder) throws IOException {
        folder.mkdirs();
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (!entry.isDirectory()) {
                    try (OutputStream out = new FileOutputStream(new File(folder, new File(entry.getName()).getName()))) {
                        for (int n; (n = zip.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            }
        }
    }

    public static void dismissDialogSafely(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        int unit = (int) (Math.log(size) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB", size / Math.pow(1024, unit), "KMGT".charAt(unit - 1));
    }
}
