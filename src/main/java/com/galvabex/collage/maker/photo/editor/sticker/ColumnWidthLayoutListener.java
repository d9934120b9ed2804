/*
 * One-shot layout hook for a sticker page: after the grid's first layout it sizes columns from the
 * measured width, installs the adapter, then unregisters itself.
 */
package com.galvabex.collage.maker.photo.editor.sticker;

import android.view.ViewTreeObserver;

class ColumnWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ImageFragment fragment;

    ColumnWidthLayoutListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Width is divided evenly: a 1080-pixel grid with 4 columns gets 270-pixel columns, using
        // integer division.
        fragment.gridView.setColumnWidth(fragment.gridView.getWidth()/ fragment.gridView.getNumColumns());
        fragment.gridView.setAdapter(new GridImageAdapter(fragment.getActivity(),fragment.topics, fragment.firstImage, fragment.itemsPerPage));

        // Removing the listener stops later layout passes from recreating the adapter.
        fragment.gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
