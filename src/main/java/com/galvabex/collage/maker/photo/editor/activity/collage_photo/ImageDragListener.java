/*
 * Swaps two collage cells when one photo is dragged onto another. ImageLongClickListener starts
 * the drag and passes the dragged view as local state, and each cell view receives the drag events
 * here. On a drop the two views exchange tags and bitmaps. The indices found from the original
 * tags are then used to swap the same entries in the activity's bitmaps and selectedImages lists,
 * which keeps both lists aligned with what the cells show. Any exception is logged and the event
 * is reported as unhandled.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.DragEvent;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.galvabex.collage.maker.photo.editor.utils.PorterShapeImageView;

import java.util.Collections;

class ImageDragListener implements View.OnDragListener {
    final Photo_Collage_Grid_Activity collageActivity;

    ImageDragListener(Photo_Collage_Grid_Activity activity) {
        this.collageActivity = activity;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        try {
            PorterShapeImageView draggedView = (PorterShapeImageView) dragEvent.getLocalState();
            PorterShapeImageView targetView = (PorterShapeImageView) view;
            int action = dragEvent.getAction();
            // Android sends ACTION_DRAG_STARTED to every listening view, and a view that returns
            // false there gets no further events for that drag.
            if (action != DragEvent.ACTION_DRAG_STARTED) {
                if (action == DragEvent.ACTION_DRAG_LOCATION) {
                    return true;
                }
                if (action == DragEvent.ACTION_DROP) {
                    // Both tags are read before they are exchanged, so the two indices below come
                    // from the original values.
                    String targetTag = targetView.getTag().toString();
                    String draggedTag = draggedView.getTag().toString();
                    targetView.setTag(draggedTag);
                    draggedView.setTag(targetTag);
                    int targetIndex = this.collageActivity.getImageIndex(targetTag);
                    int draggedIndex = this.collageActivity.getImageIndex(draggedTag);
                    // The target's bitmap is kept in a local before it is overwritten, as in a
                    // plain three-step swap.
                    Bitmap bitmap = ((BitmapDrawable) targetView.getDrawable()).getBitmap();
                    targetView.setImageBitmap(((BitmapDrawable) draggedView.getDrawable()).getBitmap());
                    draggedView.setImageBitmap(bitmap);
                    Collections.swap(this.collageActivity.bitmaps, targetIndex, draggedIndex);
                    Collections.swap(this.collageActivity.selectedImages, targetIndex, draggedIndex);
                    return true;
                } else if (action != DragEvent.ACTION_DRAG_ENDED) {
                    if (action == DragEvent.ACTION_DRAG_ENTERED || action == DragEvent.ACTION_DRAG_EXITED) {
                        return true;
                    }
                    return false;
                } else if (!dragEvent.getResult()) {
                    draggedView.setImageBitmap(((BitmapDrawable) draggedView.getDrawable()).getBitmap());
                }
                return true;
            } else {
                // only views other than the dragged one accept the drag
                return draggedView != targetView;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return false;
    }
}
