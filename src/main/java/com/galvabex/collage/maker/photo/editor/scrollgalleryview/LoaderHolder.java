/*
 * Holds one ImageLoader so it can be passed to gallery pages; of builds a holder, and setLoader
 * returns it for chaining.
 */
package com.galvabex.collage.maker.photo.editor.scrollgalleryview;

/**
 * Wrapper for {@link ImageLoader}.
 */
public class LoaderHolder {

    private ImageLoader loader;

    public static LoaderHolder of(ImageLoader loader) {
        LoaderHolder loaderHolder = new LoaderHolder();
        loaderHolder.setLoader(loader);
        return loaderHolder;
    }

    public ImageLoader getLoader() {
        return loader;
    }

    public LoaderHolder setLoader(ImageLoader loader) {
        this.loader = loader;
        return this;
    }
}
