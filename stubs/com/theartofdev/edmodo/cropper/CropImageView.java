// Stand-in for Android Image Cropper: an ImageView that crops its bitmap to a centred window (the whole image, or the largest of the fixed aspect ratio).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public enum CropShape { RECTANGLE, OVAL }

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;
        private final Exception error;

        CropResult(Bitmap bitmap, Exception error) {
            this.bitmap = bitmap;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Exception getError() {
            return error;
        }
    }

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private CropShape cropShape = CropShape.RECTANGLE;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private boolean fixedAspectRatio;
    private boolean showCropOverlay = true;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private OnCropImageCompleteListener cropListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayPaint.setStyle(Paint.Style.STROKE);
        overlayPaint.setColor(Color.WHITE);
        overlayPaint.setStrokeWidth(3);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        invalidate();
    }

    /**
     * Ratios of zero or less are kept here, and a zero divides by zero in getCropRect; the library
     * rejects them with IllegalArgumentException.
     */
    public void setAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        setFixedAspectRatio(true);
    }

    public void setShowCropOverlay(boolean show) {
        showCropOverlay = show;
        invalidate();
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setCropShape(CropShape shape) {
        cropShape = shape;
        invalidate();
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    /** Images are set as bitmaps only, so there is no URI load to report. */
    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropListener = listener;
    }

    /** The crop window in bitmap pixels. */
    private Rect getCropRect() {
        // The window is always centred and sized from the bitmap and ratio, unlike the library,
        // where the user drags and resizes it.
        int w = bitmap.getWidth(), h = bitmap.getHeight(), cw = w, ch = h;
        if (fixedAspectRatio) {
            if ((long) w * aspectRatioY > (long) h * aspectRatioX) {
                cw = Math.max(1, h * aspectRatioX / aspectRatioY);
            } else {
                ch = Math.max(1, w * aspectRatioY / aspectRatioX);
            }
        }
        int left = (w - cw) / 2, top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    /** Crops now and delivers the result to the crop listener on the UI thread. */
    public void getCroppedImageAsync() {
        // The crop runs on the calling thread before the post, unlike the library, which crops in
        // a background task.
        CropResult result;
        if (bitmap == null) {
            result = new CropResult(null, new IllegalStateException("No image to crop"));
        } else {
            Rect r = getCropRect();
            result = new CropResult(Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height()), null);
        }
        post(() -> {
            if (cropListener != null) cropListener.onCropImageComplete(this, result);
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || !showCropOverlay) return;
        RectF r = new RectF(getCropRect());
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        if (cropShape == CropShape.OVAL) canvas.drawOval(r, overlayPaint);
        else canvas.drawRect(r, overlayPaint);
        // ON_TOUCH never draws lines here, as the stub handles no touches; the library shows them
        // while the window is being moved.
        if (guidelines == Guidelines.ON) {
            for (int n = 1; n < 3; n++) {
                float x = r.left + r.width() * n / 3, y = r.top + r.height() * n / 3;
                canvas.drawLine(x, r.top, x, r.bottom, overlayPaint);
                canvas.drawLine(r.left, y, r.right, y, overlayPaint);
            }
        }
    }
}
