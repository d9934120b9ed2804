/*
 * Holds image settings and decodes an image file into a Bitmap bounded by maxWidth and maxHeight
 * through ImageUtil.decodeScaledBitmap. The setters change quality and format and return the same
 * instance so calls can be chained.
 */
package app.images;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

public class ImageCompressor {
    private int maxWidth = 612;
    private int maxHeight = 816;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int quality = 80;
    private String cachePath;

    public ImageCompressor(Context context) {
        // Only builds the path under the app cache directory; nothing here creates the directory.
        cachePath = context.getCacheDir().getPath() + File.separator + "images";
    }

    /**
     * compress image to bitmap with default settings
     *
     * @param imageFile file of image to compress
     */
    public Bitmap compressToBitmap(File imageFile) throws IOException {
        // Uses the current bounds of 612 by 816; quality and compressFormat play no part in this
        // call.
        return ImageUtil.decodeScaledBitmap(imageFile, maxWidth, maxHeight);
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }
}
