package com.galvabex.collage.maker.photo.editor.scrollgalleryview;

class ToggleListener implements ScrollGalleryView.ToggleCallback {

    final ScrollGalleryView gallery;

    ToggleListener(ScrollGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onToggle() {
        // Expanded flips only when toggling is enabled, but the client callback fires on every
        // tap.
        if (gallery.toggleEnabled) {
            // Expand/Collapse view by clicking on the main image
            if (gallery.expanded) {
                gallery.expanded = false;
            } else {
                gallery.expanded = true;
            }
        }
        // Send toggle event notification to client
        if (gallery.toggleCallback != null) {
            gallery.toggleCallback.onToggle();
        }
    }

}
