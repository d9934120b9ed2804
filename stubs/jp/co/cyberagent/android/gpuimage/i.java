// Stand-in for GPUImage: the look-up-table filter (obfuscated name i); a pass-through, the look-up image is not applied.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class i extends f {
    public void a(Bitmap lookupImage) {
    }
}
