/*
 * Lists the files of the album folder, newest first, in a grid whose positions index imageList and
 * the adapter's checkedItems side by side. Single-item actions read selectedPosition when the
 * bottom sheet's share, delete or details item is tapped. Multi-select actions read checkedItems
 * in ShareImagesTask and DeleteImagesTask, and both tasks end the action mode when done. Files are
 * shared as FileProvider content URIs with read permission granted, and deletion removes the file
 * and its MediaStore row. After a bulk delete the activity recreates itself, so the list is
 * rebuilt from the folder.
 */
package com.galvabex.collage.maker.photo.editor.activity.gallery_photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.judas.reaching.velvet.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The saved creations in a grid: a tap opens the full-screen viewer, an item's menu opens a sheet
 * (share, delete, details), and a long press starts the multi-select share and delete.
 */
public class My_Album_Activity extends AppCompatActivity implements View.OnClickListener {
    /** The tapped position; the full-screen viewer starts there. */
    static int startPosition;
    Activity activity = this;
    /**
     * Absolute paths in display order; grid positions, checkedItems and selectedPosition all index
     * this list.
     */
    ArrayList<String> imageList = new ArrayList<>();
    GridView albumGrid;
    AlbumAdapter adapter;
    ActionMode actionMode;
    /**
     * The item whose menu opened the bottom sheet; onClick reads it, so it has to be set before a
     * sheet item is tapped.
     */
    int selectedPosition;
    int pendingIndex;
    InterstitialAd interstitialAd;
    BottomSheetDialog bottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album);
        Toolbar toolbar = findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.MyPhotoGalleryActivity_Title);

        // Newest first.
        File[] files = AppUtils.albumFolder(this).listFiles();
        // Comparing b to a sorts by lastModified, descending: files changed at 200 and 100 ms are
        // listed as 200, then 100.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            // Subfolders are left out, so the grid holds only files.
            if (file.isFile()) {
                imageList.add(file.getAbsolutePath());
            }
        }
        // The empty-state view shows only when no file was found.
        findViewById(R.id.no_data).setVisibility(imageList.isEmpty() ? View.VISIBLE : View.GONE);

        albumGrid = findViewById(R.id.albumGrid);
        adapter = new AlbumAdapter();
        albumGrid.setAdapter(adapter);
        // Modal multiple choice makes a long press start an action mode, which
        // AlbumActionModeCallback handles.
        albumGrid.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        albumGrid.setMultiChoiceModeListener(new AlbumActionModeCallback(this));
        albumGrid.setOnItemClickListener(new AlbumItemClickListener(this));

        interstitialAd = new InterstitialAd(this);
        // The ad loads now, but it is shown only when showInterstitialAd is called.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    void showInterstitialAd() {
        interstitialAd.show();
    }

    // Removes the file and its MediaStore entry.
    void deleteFromMediaStore(ContentResolver contentResolver, File file) {
        // The file is deleted first. The MediaStore row is then matched in the external Files
        // table by its _data column being equal to the absolute path.
        file.delete();
        contentResolver.delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file.getAbsolutePath()});
    }

    Uri uriOf(String path) {
        // The authority must match the provider declared for the app, and the path must lie in a
        // folder that provider shares; otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(this, "com.galvabex.collage.maker.photo.editor.provider", new File(path));
    }

    void shareImages(ArrayList<Uri> uris) {
        // Even a single image goes out as ACTION_SEND_MULTIPLE; the read-permission flag lets the
        // chosen app open the content URIs.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .putExtra(Intent.EXTRA_TEXT, AppUtils.shareText).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
    }

    void showBottomSheet(int position) {
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.album_bottom_sheet);
        // All three items share this activity as their listener; onClick tells them apart by view
        // id.
        bottomSheetDialog.findViewById(R.id.sheetShare).setOnClickListener(this);
        bottomSheetDialog.findViewById(R.id.sheetDelete).setOnClickListener(this);
        bottomSheetDialog.findViewById(R.id.sheetDetails).setOnClickListener(this);
        bottomSheetDialog.show();
    }

    // The sheet's items act on selectedPosition.
    @Override
    public void onClick(View view) {
        // The sheet closes before any action runs, so a following dialog or chooser does not open
        // over it.
        AppUtils.dismissDialogSafely(bottomSheetDialog);
        File file = new File(imageList.get(selectedPosition));
        int id = view.getId();
        if (id == R.id.sheetShare) {
            // putParcelableArrayListExtra needs an ArrayList, so the single URI is wrapped in one.
            shareImages(new ArrayList<>(Collections.singletonList(uriOf(file.getAbsolutePath()))));
        } else if (id == R.id.sheetDelete) {
            AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyDialogTheme)
                    .setMessage("Are you sure want to delete this image?")
                    .setPositiveButton("Yes", new AlbumDeleteConfirmListener(this))
                    .setNegativeButton("No", new AlbumDialogCancelListener(this)).create();
            dialog.setOnShowListener(new AlbumDialogShowListener(this));
            dialog.show();
        } else if (id == R.id.sheetDetails) {
            Dialog dialog = new Dialog(this, R.style.CustomDialog);
            dialog.setContentView(R.layout.dialog_for_album_detail);
            ((TextView) dialog.findViewById(R.id.txtTitle)).setText(file.getName());
            ((TextView) dialog.findViewById(R.id.txtSize)).setText(AppUtils.formatFileSize(file.length()));
            ((TextView) dialog.findViewById(R.id.txtPath)).setText(file.getAbsolutePath());
            dialog.findViewById(R.id.txtDialogClose).setOnClickListener(new DialogCloseClickListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class AlbumAdapter extends BaseAdapter {
        final My_Album_Activity albumActivity = My_Album_Activity.this;
        /**
         * One flag per image, sized once from imageList at construction; only initSelection resets
         * it.
         */
        boolean[] checkedItems;

        AlbumAdapter() {
            initSelection();
        }

        void initSelection() {
            checkedItems = new boolean[imageList.size()];
        }

        void clearSelection() {
            notifyDataSetChanged();
        }

        void setItemChecked(int position, boolean checked) {
            // Each change redraws the grid so the check marks follow.
            checkedItems[position] = checked;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public Object getItem(int position) {
            return imageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_album, parent, false);
            }
            // Glide loads the thumbnail asynchronously into the recycled view.
            Glide.with(albumActivity).load(imageList.get(position)).into((ImageView) view.findViewById(R.id.imgAlbum));
            // The check mark reflects this adapter's own checkedItems rather than the grid's
            // checked state.
            view.findViewById(R.id.imgChecked).setVisibility(checkedItems[position] ? View.VISIBLE : View.GONE);
            // A new listener on each bind keeps the menu button tied to the position the view now
            // shows.
            view.findViewById(R.id.imgMore).setOnClickListener(new AlbumPositionClickListener(this, position));
            return view;
        }
    }

    class ShareImagesTask extends AsyncTask<Void, Void, ArrayList<Uri>> {
        @Override
        protected ArrayList<Uri> doInBackground(Void... params) {
            ArrayList<Uri> uris = new ArrayList<>();
            // Runs off the main thread; each checked index becomes one content URI, so the URIs
            // keep the grid's order.
            for (int i = 0; i < adapter.checkedItems.length; i++) {
                if (adapter.checkedItems[i]) {
                    uris.add(uriOf(imageList.get(i)));
                }
            }
            return uris;
        }

        @Override
        protected void onPostExecute(ArrayList<Uri> uris) {
            // The action mode ends before the chooser opens.
            actionMode.finish();
            shareImages(uris);
        }
    }

    class DeleteImagesTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Each checked file is removed from disk and from MediaStore in the background.
            for (int i = 0; i < adapter.checkedItems.length; i++) {
                if (adapter.checkedItems[i]) {
                    deleteFromMediaStore(getContentResolver(), new File(imageList.get(i)));
                }
            }
            return null;
        }

        // Rebuilds the screen from the folder.
        @Override
        protected void onPostExecute(Void result) {
            actionMode.finish();
            // recreate reruns onCreate, which lists the folder again and builds a new adapter, so
            // the deleted files drop out.
            recreate();
        }
    }
}
