/*
 * Shows one gallery image in a zoomable PhotoView as a pager page. Its arguments set zoom, and an
 * injected LoaderHolder supplies the loader that fills the view. Clicks go through
 * ImageClickListener to the toggle callback. The lock state of the activity's pager is saved and
 * restored across instance-state cycles.
 */
package com.galvabex.collage.maker.photo.editor.scrollgalleryview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.judas.reaching.velvet.R;

import uk.co.senab.photoview.PhotoView;

public class ImageFragment extends Fragment {

    private LoaderHolder loaderHolder;
    private PhotoView photoView;
    ScrollGalleryView.ToggleCallback clickListener;
    private HackyViewPager lockablePager;

    private boolean hasPager() {
        return lockablePager != null;
    }

    private void loadImage() {
        if (loaderHolder != null) {
            // Nothing happens here without a holder; the no-op callback means load success
            // triggers no follow-up.
            loaderHolder.getLoader().loadImage(getActivity(), photoView, new NoopLoadCallback(this));
        }
    }

    public void setClickListener(ScrollGalleryView.ToggleCallback clickListener) {
        this.clickListener = clickListener;
    }

    public void setLoaderHolder(LoaderHolder loaderHolder) {
        this.loaderHolder = loaderHolder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.image_fragment, container, false);
        photoView = view.findViewById(R.id.photoView);
        // Arguments must already hold "zoom", as ImagePagerAdapter.createFragment sets them;
        // without arguments this throws.
        photoView.setZoomable(getArguments().getBoolean("zoom"));

        // The callback must be injected before the view is created, or the photo gets no click
        // handler.
        if (clickListener != null) {
            photoView.setOnClickListener(new ImageClickListener(this));
        }
        lockablePager = this.getActivity().findViewById(R.id.viewPager);

        if (savedInstanceState != null) {
            boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
            // Restores the flag written by onSaveInstanceState, defaulting to unlocked when
            // absent.
            lockablePager.setLocked(isLocked);
        }

        // Runs after photoView is assigned, because loadImage draws into it.
        loadImage();

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The flag is written only when the pager was found in the activity.
        if (hasPager()) {
            outState.putBoolean("isLocked", lockablePager.isLocked());
        }
        super.onSaveInstanceState(outState);
    }

}
