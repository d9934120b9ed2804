/*
 * Lets the user pick one photo for the editor. onCreate starts AlbumLoadTask, which queries the
 * media store on a worker thread to build albums and then fills the album ListView. Tapping an
 * album runs loadImagesForAlbum and swaps the album list for the image grid. Tapping an image
 * opens the editor, either at once or after an interstitial ad. Fields such as albums, images, the
 * animations and the ad objects are package-private so the listener classes in this package can
 * drive the screen. Back and the toolbar home button first return from the grid to the album list.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore.Images.Media;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galvabex.collage.maker.photo.editor.model.Album;
import com.galvabex.collage.maker.photo.editor.model.Image;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.google.android.gms.ads.AdView;
import com.judas.reaching.velvet.R;
import com.smartapps.lib.MainPackage.ImageLoader;
import com.smartapps.lib.MainPackage.ImageRequest;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class ImageSelectionForEditorActivity
        extends AppCompatActivity
{
    /**
     * Blocking progress dialog, shown by AlbumLoadTask in onPreExecute and dismissed in
     * onPostExecute.
     */
    SpotsDialog fetchDialog;
    /**
     * Shown for one second before the interstitial appears; ShowAdRunnable dismisses it.
     */
    SpotsDialog adDialog;
    Toolbar toolbar;
    TextView titleView;
    ListView albumList;
    GridView imageGrid;
    /**
     * Refilled on the worker thread by loadAlbums, and bound to the list only in onPostExecute.
     */
    ArrayList<Album> albums = new ArrayList();
    /**
     * Images of the current album. ImageAdapter is built on this same list object.
     */
    ArrayList<Image> images = new ArrayList();
    AlbumAdapter albumAdapter;
    String selectedAlbum;
    /**
     * Set by loadAlbums. onPostExecute treats null as storage being unavailable.
     */
    Cursor cursor;
    /**
     * The loops read columns by index: 0 is the bucket id, 1 the bucket display name and 2 the
     * file path, so this order must be kept.
     */
    private final String[] projection = { Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME, Media.DATA };
    ImageAdapter imageAdapter;
    int maxImages;
    Animation slideUpAnimation;
    Animation slideDownAnimation;
    LinearLayout albumContainer;
    AdView adView;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    Activity activity = this;
    
    public ImageSelectionForEditorActivity() {}

    // Loads the images of one album, newest first, keeping the earlier selection marks.
    final void loadImagesForAlbum(String albumName)
    {
        // Holds the ids of entries that were selected in the previous list and whose file still
        // exists. New entries whose id is in this set start selected.
        HashSet localHashSet = new HashSet();
        if (images != null)
        {
            int j = images.size();
            for (int i = 0; i < j; i++)
            {
                Image localImage = images.get(i);
                if ((new File(localImage.path).exists()) && (localImage.isSelected)) {
                    localHashSet.add(Long.valueOf(localImage.id));
                }
            }
        }
        // Rows come sorted by date_added ascending, and the loop walks from the last row back.
        // Example: rows added at times 1, 2 and 3 are visited as 3, 2, 1.
        Cursor localCursor = getContentResolver().query(Media.EXTERNAL_CONTENT_URI, projection, "bucket_display_name =?", new String[] { albumName }, "date_added");
        ArrayList localArrayList = new ArrayList(localCursor.getCount());
        if (localCursor.moveToLast()) {
            do
            {
                // Thread.interrupted also clears the flag. An interrupt abandons the load and
                // leaves images unchanged.
                if (Thread.interrupted()) {
                    return;
                }
                long l = localCursor.getLong(localCursor.getColumnIndex(projection[0]));
                String name = localCursor.getString(localCursor.getColumnIndex(projection[1]));
                String str = localCursor.getString(localCursor.getColumnIndex(projection[2]));
                boolean bool = localHashSet.contains(Long.valueOf(l));
                // Rows whose file no longer exists on disk are skipped.
                if (new File(str).exists()) {
                    localArrayList.add(new Image(l, name, str, bool, false));
                }
            } while (localCursor.moveToPrevious());
        }
        localCursor.close();
        if (images == null) {
            images = new ArrayList();
        }
        // The list is cleared and refilled in place rather than replaced, so any adapter built on
        // it shares the new contents.
        images.clear();
        images.addAll(localArrayList);
        // With no images, the grid keeps its previous adapter.
        if (images.size() > 0)
        {
            imageAdapter = null;
            imageAdapter = new ImageAdapter(activity, images);
            imageGrid.setAdapter(imageAdapter);
        }
    }
    
    private void setListeners()
    {
        albumList.setOnItemClickListener(new AlbumItemClickListener(this));

    }

    private void initViews()
    {
        // getExtras() must return a bundle. The extra is read as a string: "3" gives 3, an absent
        // extra gives 1, and a non-numeric value throws NumberFormatException.
        maxImages = Integer.valueOf(getIntent().getExtras().getString("noOfImage", "1")).intValue();
        imageGrid = ((GridView)findViewById(R.id.gridViewImages));
        albumList = ((ListView)findViewById(R.id.listViewAlbumName));
        albumContainer = ((LinearLayout)findViewById(R.id.llListView));
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
    }

    private void setupToolbar()
    {
        toolbar = ((Toolbar)findViewById(R.id.toolbar));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        ActionBar localActionBar = getSupportActionBar();
        // Taps on this back indicator arrive in onOptionsItemSelected as android.R.id.home.
        localActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        localActionBar.setDisplayHomeAsUpEnabled(true);
        titleView = ((TextView)toolbar.findViewById(R.id.txtToolbarTitle));
        titleView.setText("Album");
    }

    // Builds one album entry per bucket, newest first, then sorts the albums by name.
    private void loadAlbums()
    {
        // This runs on the AsyncTask worker thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        // One pass over all images, newest first. The first row with an existing file for each
        // bucket id becomes that album, so the album's cover path is its newest existing image.
        cursor = activity.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added");
        if (cursor != null)
        {
            ArrayList localArrayList = new ArrayList(cursor.getCount());
            HashSet localHashSet = new HashSet();
            if (cursor.moveToLast()) {
                do
                {
                    if (Thread.interrupted()) {
                        return;
                    }
                    long l = cursor.getLong(cursor.getColumnIndex(projection[0]));
                    String str1 = cursor.getString(cursor.getColumnIndex(projection[1]));
                    String str2 = cursor.getString(cursor.getColumnIndex(projection[2]));
                    // The id is marked only once an existing file is found. A bucket whose newest
                    // row points to a missing file is therefore retried on its older rows.
                    if ((!localHashSet.contains(Long.valueOf(l))) && (new File(str2).exists()))
                    {
                        // The count comes from a second query on the display name. It counts every
                        // media row with that name, whether or not its file exists, and the cursor
                        // is closed right after.
                        Cursor localCursor = activity.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, projection, "bucket_display_name =?", new String[] { str1 }, "date_added");
                        // The count is stored as a string, e.g. 12 becomes "12".
                        localArrayList.add(new Album(str1, str2, localCursor.getCount() + ""));
                        localHashSet.add(Long.valueOf(l));
                        localCursor.close();
                    }
                } while (cursor.moveToPrevious());
            }
            cursor.close();
            // albums is replaced here on the worker thread, before onPostExecute attaches the
            // adapter.
            albums.clear();
            albums.addAll(localArrayList);
            // Sorting by name replaces the newest-first order of the scan.
            Collections.sort(albums, new AlbumNameComparator(this));
        }
    }

    /**
     * Runs loadAlbums off the UI thread, between a blocking progress dialog and the list update.
     * onCreate creates and executes it once.
     */
    class AlbumLoadTask
            extends AsyncTask<Void, Void, Void>
    {
        // Outer activity, reachable from the dialog's click listener.
        final ImageSelectionForEditorActivity activity = ImageSelectionForEditorActivity.this;

        private AlbumLoadTask() {}

        protected Void doInBackground(Void... paramVarArgs)
        {
            loadAlbums();
            return null;
        }

        protected void onPostExecute(Void paramVoid)
        {
            super.onPostExecute(paramVoid);
            // A null cursor means the media query failed. The dialog cannot be cancelled, so its
            // Ok button, which finishes the activity, is the only way out.
            if (cursor == null)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(getResources().getString(R.string.sdcard_error));
                builder.setPositiveButton("Ok", new FinishOnClickListener(this));
                builder.setCancelable(false);
                builder.show();
            }
            else if (albums != null)
            {
                // With zero albums the list gets no adapter and shows nothing.
                if (albums.size() > 0)
                {
                    albumAdapter = new AlbumAdapter(activity, albums);
                    albumList.setAdapter(albumAdapter);
                }
                titleView.setText("ALBUM");
            }
            // Runs on every path, so the progress dialog always closes.
            AppUtils.dismissDialogSafely(fetchDialog);
        }

        protected void onPreExecute()
        {
            super.onPreExecute();
            fetchDialog.setCancelable(false);
            fetchDialog.setCanceledOnTouchOutside(false);
            fetchDialog.show();
        }
    }
    /**
     * Called only when the starting intent does not flag ads as already shown.
     * InterstitialAdListener opens the editor once the ad is closed.
     */
    private void loadInterstitialAd()
    {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.main_screen_interstitial_placement));
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new InterstitialAdListener(this));
    }

    /**
     * Does nothing unless an ad has loaded. Otherwise it shows adDialog, and after 1000 ms
     * ShowAdRunnable dismisses the dialog and shows the ad.
     */
    public void showInterstitialAd()
    {
        if ((interstitialAd != null) && (interstitialAd.isLoaded()))
        {
            adDialog.show();
            new Handler().postDelayed(new ShowAdRunnable(this), 1000L);
        }
    }

    public void onBackPressed()
    {
        // The first back press closes the grid and returns to the album list; only a second one
        // leaves.
        if (imageGrid.getVisibility() == View.VISIBLE)
        {
            imageGrid.startAnimation(slideDownAnimation);
            imageGrid.setVisibility(View.GONE);
            albumContainer.startAnimation(slideUpAnimation);
            albumContainer.setVisibility(View.VISIBLE);
            titleView.setText("ALBUM");
            return;
        }
        super.onBackPressed();
    }

    /**
     * setupToolbar and initViews must run before AlbumLoadTask, because onPostExecute writes to
     * titleView and albumList. fetchDialog must exist before execute, because onPreExecute shows
     * it.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection_for_editor);
        setupToolbar();
        initViews();
        fetchDialog = new SpotsDialog(activity, "Fetch Album...", R.style.Custom);

        adDialog = new SpotsDialog(activity, "Showing Ads...", R.style.Custom);
        new AlbumLoadTask().execute(new Void[0]);
        setListeners();

        adView = (AdView)findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("").build();
        adView.loadAd(adRequest);
        // BannerAdListener reveals the banner only after a successful load.
        adView.setAdListener(new BannerAdListener(this));


        Intent intent=getIntent();
        // prefIsDisplayedAds defaults to false, so an intent without this extra loads the
        // interstitial.
        if(!intent.getBooleanExtra(AppUtils.prefIsDisplayedAds,false)) {
            loadInterstitialAd();
        }

    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return false;
        }
    }

    /**
     * Every resume, including the first one after onCreate, resets the screen to the album list
     * with the ALBUM title, hiding the grid.
     */
    protected void onResume()
    {
        super.onResume();
        imageGrid.setVisibility(View.GONE);
        albumContainer.setVisibility(View.VISIBLE);
        titleView.setText("ALBUM");
    }

    /**
     * Binds each album row to its name, its cover image loaded from the cover path with a
     * placeholder, and its photo count in parentheses, e.g. "(12)".
     */
    public class AlbumAdapter
            extends BaseAdapter
    {
        ArrayList<Album> albums;
        Context context;

        public AlbumAdapter(Context paramContext, ArrayList<Album> paramArrayList)
        {
            albums = paramArrayList;
            context = paramContext;
        }

        public int getCount()
        {
            return albums.size();
        }

        public Object getItem(int paramInt)
        {
            // Returns the position itself rather than the Album. AlbumItemClickListener reads
            // activity.albums by position instead.
            return Integer.valueOf(paramInt);
        }

        public long getItemId(int paramInt)
        {
            return paramInt;
        }

        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A new row is inflated on every call, and the recycled convertView is ignored.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_album, parent, false);
            AlbumViewHolder holder = new AlbumViewHolder();
            holder.coverView = ((ImageView)view.findViewById(R.id.album_img));
            holder.nameView = ((TextView)view.findViewById(R.id.album_name));
            holder.countView = ((TextView)view.findViewById(R.id.album_total));
            holder.nameView.setText(albums.get(position).getName());
            ImageRequest<Drawable> coverRequest = ImageLoader.with(context).load(albums.get(position).getCover());
            coverRequest.placeholder(R.drawable.placeholder);
            coverRequest.into(holder.coverView);
            holder.countView.setText("(" + albums.get(position).getCount() + ")");
            return view;
        }

        public class AlbumViewHolder
        {
            ImageView coverView;
            TextView nameView;
            TextView countView;
        }
    }

    /**
     * Binds each grid cell to one image's thumbnail. Each cell gets an ImageClickListener that
     * carries its holder and position.
     */
    public class ImageAdapter
            extends BaseAdapter
    {
        // Outer activity, reachable from the image click listener.
        final ImageSelectionForEditorActivity activity = ImageSelectionForEditorActivity.this;
        Context context;
        ArrayList<Image> images;

        public ImageAdapter(Context paramContext, ArrayList<Image> paramArrayList)
        {
            context = paramContext;
            images = paramArrayList;
        }

        public int getCount()
        {
            return images.size();
        }

        public Object getItem(int paramInt)
        {
            return Integer.valueOf(paramInt);
        }

        public long getItemId(int paramInt)
        {
            return paramInt;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // convertView is ignored here as well, so every call builds a new cell, holder and
            // listener.
            View localView = LayoutInflater.from(context).inflate(R.layout.adapter_image, parent, false);
            ImageViewHolder localImageViewHolder = new ImageViewHolder();
            localImageViewHolder.imageView = ((ImageView)localView.findViewById(R.id.imageView));
            localImageViewHolder.selectedLayout = ((LinearLayout)localView.findViewById(R.id.selectedLayout));
            // The click listener sits on the ImageView, not on the whole cell.
            localImageViewHolder.imageView.setOnClickListener(new ImageClickListener(this, localImageViewHolder, position));

            ImageRequest<Drawable> imageRequest = ImageLoader.with(context).load(images.get(position).path);
            imageRequest.placeholder(R.drawable.placeholder);
            imageRequest.into(localImageViewHolder.imageView);
            return localView;
        }

        public class ImageViewHolder
        {
            ImageView imageView;
            LinearLayout selectedLayout;
        }
    }
}
