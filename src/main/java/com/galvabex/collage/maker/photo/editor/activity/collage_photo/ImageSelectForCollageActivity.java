/*
 * Lets the user pick photos from the device's MediaStore for a collage, first by album and then
 * from that album's image grid. onCreate binds views, then LoadAlbumsTask builds the albums list
 * off the UI thread and installs AlbumAdapter. A tap on an album swaps the list for the grid and
 * calls loadImagesForAlbum. selectedImages holds the chosen paths and is shared with the listener
 * classes that clear it or move on, while selectedCountText shows its count. NextClickListener
 * either returns one path to the caller or hands the list to Photo_Collage_Grid_Activity,
 * sometimes after an interstitial ad whose close listener performs the same hand-off.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvabex.collage.maker.photo.editor.model.Album;
import com.galvabex.collage.maker.photo.editor.model.Image;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.judas.reaching.velvet.R;
import com.smartapps.lib.MainPackage.ImageLoader;
import com.smartapps.lib.MainPackage.ImageRequest;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class ImageSelectForCollageActivity extends AppCompatActivity {
    ListView albumList;
    GridView imageGrid;
    Toolbar toolbar;
    RecyclerView selectedImageList;

    TextView toolbarTitle, clearAllText, selectedCountText;

    LinearLayout albumListLayout, selectedImageLayout, recyclerLayout;

    /**
     * Cursor from the album query in loadAlbums. It stays null only when that query fails, which
     * onPostExecute reads as no media access. It is closed after use but not reset to null.
     */
    Cursor cursor;
    /**
     * Columns read by index in both queries: [0] bucket id, [1] bucket display name, [2] file
     * path.
     */
    private final String[] projection = new String[]{MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA};

    /**
     * Display name of the open album, used both as the toolbar title and as the query key in
     * loadImagesForAlbum.
     */
    String selectedAlbumName;
    /**
     * Albums found by loadAlbums, sorted by name. AlbumAdapter and AlbumItemClickListener index
     * this same list, so it is refilled in place rather than reassigned.
     */
    ArrayList<Album> albums = new ArrayList<>();
    ArrayList<Image> images = new ArrayList<>();
    /**
     * Paths the user has chosen, passed on as the selectedImgList extra. ClearAllClickListener
     * empties it and NextClickListener reads it.
     */
    ArrayList<String> selectedImages = new ArrayList<>();
    ImageGridAdapter imageAdapter;
    AlbumAdapter albumAdapter;
    SelectedImageAdapter selectedAdapter;
    SpotsDialog fetchDialog;

    /**
     * selectedCount backs selectedCountText. noOfImage comes from the intent, and 1 selects
     * single-image mode in NextClickListener.
     */
    int selectedCount = 0, noOfImage;
    Animation slideUpAnim, slideDownAnim;

    AdView adView;

    InterstitialAd interstitialAd;
    /**
     * Wait dialog shown during the one-second delay before the interstitial appears.
     */
    SpotsDialog adDialog;

    /**
     * Fills albums off the UI thread behind a blocking progress dialog. It then installs the album
     * adapter, or, if the media query failed, shows an alert whose only button closes the
     * activity.
     */
    class LoadAlbumsTask extends AsyncTask<Void, Void, Void> {
        private LoadAlbumsTask() {}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be dismissed by touch or back, so the user waits until
            // onPostExecute dismisses it.
            fetchDialog.setCanceledOnTouchOutside(false);
            fetchDialog.setCancelable(false);
            fetchDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            loadAlbums();
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);

            // A null cursor means the MediaStore query gave nothing back at all.
            if (cursor == null) {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setMessage(getResources().getString(R.string.sdcard_error));
                alert.setPositiveButton("Ok", new DialogOkListener(ImageSelectForCollageActivity.this));
                alert.setCancelable(false);
                alert.show();
            } else {
                if (albums != null) {
                    // With no albums the list keeps whatever adapter it had, but the title still
                    // changes.
                    if (albums.size() > 0) {
                        albumAdapter = new AlbumAdapter(activity, albums);
                        albumList.setAdapter(albumAdapter);
                    }
                    toolbarTitle.setText("ALBUM");
                }

            }
            // Reached on both branches, so the progress dialog never outlives the task.
            AppUtils.dismissDialogSafely(fetchDialog);
        }
    }

    /**
     * Builds one Album per image bucket, using the newest existing image as its cover and a
     * per-album query for its image count, then replaces albums and sorts it by name. Example:
     * rows ordered by date_added as A1, B1, A2 are walked as A2, B1, A1, so album A gets cover A2,
     * and A1 is skipped because its bucket id was already seen.
     */
    private void loadAlbums() {
        // Runs on the AsyncTask worker, so the lower priority keeps it from competing with the UI
        // thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added");

        if (cursor != null) {

            ArrayList<Album> tmpAlbums;
            tmpAlbums = new ArrayList<>(cursor.getCount());
            // Bucket ids already added, so each album appears once.
            HashSet<Long> albumSet = new HashSet<>();

            long albumId;
            String album, cover;
            File file;

            // moveToLast() is used, as that get to the more recent images
            // tmpAlbums is laters used to sort Albums by its name
            if (cursor.moveToLast()) {
                do {

                    // On interruption the method returns before albums is touched, leaving the
                    // earlier list in place.
                    if (Thread.interrupted()) {
                        return;
                    }

                    albumId = cursor.getLong(cursor.getColumnIndex(projection[0]));

                    album = cursor.getString(cursor.getColumnIndex(projection[1]));

                    cover = cursor.getString(cursor.getColumnIndex(projection[2]));

                    if (!albumSet.contains(albumId)) {
                        file = new File(cover);
                        // A bucket whose newest path no longer exists on disk is skipped without
                        // being marked seen, so an older row of the same bucket can still become
                        // its cover.
                        if (file.exists()) {
                            // The count query matches by display name, so buckets that share a
                            // name get the same count. The count is stored as a String.
                            Cursor c = ImageSelectForCollageActivity.this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?", new String[]{album}, "date_added");

                            tmpAlbums.add(new Album(album, cover, ("" + c.getCount())));
                            albumSet.add(albumId);

                            c.close();
                        }
                    }
                } while (cursor.moveToPrevious());
            }

            cursor.close();

            // Cleared and refilled rather than reassigned, so an adapter already holding this list
            // sees the new contents.
            albums.clear();
            albums.addAll(tmpAlbums);

            Collections.sort(albums, new AlbumNameComparator(this));
        }

    }

    /**
     * Fills the image grid with the named album's images, newest first, and keeps the selected
     * flag of images chosen earlier. It runs on the calling thread, which is the UI thread when
     * reached from AlbumItemClickListener.
     */
    final void loadImagesForAlbum(String albumName) {
        // Ids of images currently flagged as selected whose files still exist. They carry the
        // selection over into the rebuilt list.
        HashSet<Long> selected = new HashSet<>();
        if (images != null) {
            for (int i = 0, l = images.size(); i < l; i++) {
                Image img = images.get(i);
                File file = new File(img.path);
                if (file.exists()) {
                    if (img.isSelected) {
                        selected.add(img.id);
                    }
                }
            }
        }

        // get all images from selected album
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?", new String[]{albumName}, "date_added");
        // Presized to the row count. Rows whose file is missing are dropped, so the list can end
        // up shorter.
        ArrayList<Image> tempImages = new ArrayList<>(cursor.getCount());

        if (cursor.moveToLast()) {
            do {

                if (Thread.interrupted()) {
                    return;
                }

                // The id comes from the first projected column and is the key checked against
                // selected below.
                long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
                String name = cursor.getString(cursor.getColumnIndex(projection[1]));
                String path = cursor.getString(cursor.getColumnIndex(projection[2]));

                boolean isSelected = selected.contains(id);

                File file = new File(path);
                if (file.exists()) {
                    tempImages.add(new Image(id, name, path, isSelected, false));
                }

            } while (cursor.moveToPrevious());
        }
        cursor.close();

        if (images == null) {
            images = new ArrayList<>();
        }
        // Cleared and refilled in place, like albums in loadAlbums.
        images.clear();
        images.addAll(tempImages);

        // A new adapter is installed only when the album yielded at least one image.
        if (images.size() > 0) {
            imageAdapter = null;
            imageAdapter = new ImageGridAdapter(activity, images);
            imageGrid.setAdapter(imageAdapter);
        }
    }

    /**
     * Album list rows showing the cover thumbnail, the name and the image count in parentheses.
     */
    public class AlbumAdapter extends BaseAdapter {

        Context context;
        ArrayList<Album> albums;

        public AlbumAdapter(Context context, ArrayList<Album> albums) {
            this.albums = albums;
            this.context = context;
        }

        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the Album. Callers look the album up in the
            // activity's list.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each call inflates a fresh row and holder, and convertView is not reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_album, parent, false);

            AlbumViewHolder holder = new AlbumViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.album_img);
            holder.nameText = (TextView) convertView.findViewById(R.id.album_name);
            holder.countText = (TextView) convertView.findViewById(R.id.album_total);

            holder.nameText.setText(albums.get(position).getName());

            // The cover loads asynchronously through ImageLoader, with the placeholder shown until
            // it arrives.
            ImageRequest<Drawable> glideRequest = ImageLoader.with(context).load(albums.get(position).getCover());
            glideRequest.placeholder(R.drawable.placeholder);
            glideRequest.into(holder.imageView);

            holder.countText.setText("(" + albums.get(position).getCount() + ")");

            return convertView;
        }

        public class AlbumViewHolder {
            ImageView imageView;
            TextView nameText;
            TextView countText;
        }
    }

    /**
     * Grid of the current album's images. Taps go to SelectImageClickListener with the row's holder and
     * position.
     */
    public class ImageGridAdapter extends BaseAdapter {
        /**
         * The enclosing activity, reachable by code that holds only the adapter.
         */
        final ImageSelectForCollageActivity hostActivity = ImageSelectForCollageActivity.this;

        Context context;
        ArrayList<Image> images;

        public ImageGridAdapter(Context context, ArrayList<Image> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Like AlbumAdapter, it inflates a new row on every call. Only the thumbnail and the
            // click listener are set here, and selectedLayout is left as inflated.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_image, parent, false);

            final ImageViewHolder holder = new ImageViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.imageView);
            holder.selectedLayout = (LinearLayout) view.findViewById(R.id.selectedLayout);

            holder.imageView.setOnClickListener(new SelectImageClickListener(this, holder, position));

            ImageRequest<Drawable> glideRequest = ImageLoader.with(context).load(images.get(position).path);
            glideRequest.placeholder(R.drawable.placeholder);
            glideRequest.into(holder.imageView);

            return view;
        }

        public class ImageViewHolder {
            ImageView imageView;
            LinearLayout selectedLayout;
        }
    }

    /**
     * Horizontal strip of chosen images, driven by a list of file paths.
     */
    public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedImageViewHolder> {
        final ImageSelectForCollageActivity hostActivity = ImageSelectForCollageActivity.this;
        Context context;
        ArrayList<String> images;

        public SelectedImageAdapter(Context context, ArrayList<String> images) {
            this.images = images;
            this.context = context;
        }

        @Override
        public SelectedImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_selected_image, parent, false);
            return new SelectedImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SelectedImageViewHolder holder, final int position) {

            ImageRequest<Drawable> glideRequest = ImageLoader.with(context).load(images.get(position));
            glideRequest.placeholder(R.drawable.placeholder);
            glideRequest.into(holder.imageView);

            // The position is captured at bind time. notifyDataSetChanged, as
            // ClearAllClickListener calls, rebinds rows so that later taps carry current
            // positions.
            holder.deleteButton.setOnClickListener(new RemoveImageClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return images != null ? images.size() : 0;
        }

        public class SelectedImageViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            RelativeLayout deleteButton;

            public SelectedImageViewHolder(View itemView) {
                super(itemView);

                imageView = (ImageView) itemView.findViewById(R.id.imageView);
                deleteButton = (RelativeLayout) itemView.findViewById(R.id.delete_img);
            }
        }
    }

    /**
     * Activity-typed alias of this, used by the listener classes for intents and toasts.
     */
    Activity activity = this;

    Button nextButton;

    /**
     * Must run after bindViews, since it attaches listeners to views found there.
     */
    private void setListeners() {
        albumList.setOnItemClickListener(new AlbumItemClickListener(this));

        clearAllText.setOnClickListener(new ClearAllClickListener(this));

        nextButton.setOnClickListener(new NextClickListener(this));
    }

    private void bindViews() {
        nextButton = findViewById(R.id.txtNext);
        // The launching intent must carry extras. A missing noOfImage defaults to "1", which is
        // single-image mode, while non-numeric text makes Integer.valueOf throw
        // NumberFormatException.
        noOfImage = Integer.valueOf(getIntent().getExtras().getString("noOfImage", "1"));

        imageGrid = (GridView) findViewById(R.id.gridViewImages);
        albumList = (ListView) findViewById(R.id.listViewAlbumName);

        albumListLayout = (LinearLayout) findViewById(R.id.llListView);
        selectedImageLayout = (LinearLayout) findViewById(R.id.llSelectedImage);
        recyclerLayout = (LinearLayout) findViewById(R.id.llRecyclerView);

        selectedImageList = (RecyclerView) findViewById(R.id.rvSelectedImage);
        // Horizontal, so the chosen images form a single scrolling row.
        selectedImageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        selectedCountText = (TextView) findViewById(R.id.txtSelectedImgCount);
        selectedCountText.setText("" + selectedCount);
        clearAllText = (TextView) findViewById(R.id.txtClearAllImage);


        // Loaded once and reused by album clicks and by back handling to swap the list and the
        // grid.
        slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
    }

    /**
     * Installs the toolbar as the action bar with a custom back arrow and an empty built-in title.
     * The visible title is the toolbar's own text view, which later code updates.
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        toolbarTitle = (TextView) toolbar.findViewById(R.id.txtToolbarTitle);
        toolbarTitle.setText("Album");
    }

    /**
     * While an album's grid is open, back returns to the album list instead of leaving. Only from
     * the list does it close the activity.
     */
    @Override
    public void onBackPressed() {
        if (imageGrid.getVisibility() == View.VISIBLE) {
            imageGrid.startAnimation(slideDownAnim);
            imageGrid.setVisibility(View.GONE);
            albumListLayout.startAnimation(slideUpAnim);
            albumListLayout.setVisibility(View.VISIBLE);
            toolbarTitle.setText("ALBUM");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select_for_collage);
        setupToolbar();

        bindViews();

        // The dialogs must exist before the task starts, because onPreExecute runs inside
        // execute() and shows fetchDialog at once.
        fetchDialog = new SpotsDialog(this, "Fetch Album...", R.style.Custom);
        adDialog = new SpotsDialog(this, "Showing Ads...", R.style.Custom);

        new LoadAlbumsTask().execute();

        setListeners();

        adView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("");
        adView.loadAd(adRequestBuilder.build());

        adView.setAdListener(new SelectAdListener(this));

        // The interstitial is requested only when the caller has not flagged that ads were already
        // displayed.
        if (!getIntent().getBooleanExtra(AppUtils.prefIsDisplayedAds, false)) {
            loadInterstitialAd();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is paused, resumed and destroyed along with the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Every resume, including the first, resets the screen to the album list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        imageGrid.setVisibility(View.GONE);
        albumListLayout.setVisibility(View.VISIBLE);
        toolbarTitle.setText("ALBUM");

        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Creates the interstitial and starts loading it. InterstitialAdListener handles the moment it
     * is closed.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.main_screen_interstitial_placement));
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adRequestBuilder.addTestDevice("");
        interstitialAd.loadAd(adRequestBuilder.build());
        interstitialAd.setAdListener(new InterstitialAdListener(this));
    }

    /**
     * Does nothing unless an interstitial is loaded. Otherwise it shows adDialog, and after 1000
     * ms InterstitialShowRunnable dismisses it and shows the ad.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            adDialog.show();
            new Handler().postDelayed(new InterstitialShowRunnable(this), 1000);
        }
    }
}
