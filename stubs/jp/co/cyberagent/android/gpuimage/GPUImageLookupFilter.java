// Stand-in for GPUImage: the look-up-table filter; a pass-through, the look-up image is not applied.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageFilter {
    public void setBitmap(Bitmap lookupImage) {
    }
}
