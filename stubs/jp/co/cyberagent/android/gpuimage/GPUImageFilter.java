// Stand-in for GPUImage: the base filter, a pass-through that leaves the image unchanged.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
