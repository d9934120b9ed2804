/*
 * Load callback that ignores success, used where nothing follows a completed load.
 */
package com.galvabex.collage.maker.photo.editor.scrollgalleryview;

class NoopLoadCallback implements ImageLoader.LoadCallback {

    final ImageFragment fragment;

    NoopLoadCallback(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        //NOOP
    }
}
