/*
 * Shows a list of image file paths, passed in the launching intent, as a swipeable full-screen
 * gallery with share, details and delete actions, plus a banner ad. onCreate must run
 * setupToolbar, then initViews (which reads the path list), then setupGallery (which builds one
 * loader per path), because the gallery depends on the list already being loaded. Share and
 * details look up the file at the gallery's current item, so imagePaths and the gallery pages must
 * stay in the same order. Delete only opens a confirmation dialog whose buttons are handled by
 * listener objects given this activity. The AdView follows the activity's pause, resume and
 * destroy.
 */
package com.galvabex.collage.maker.photo.editor.activity.gallery_photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvabex.collage.maker.photo.editor.MainActivity;
import com.galvabex.collage.maker.photo.editor.scrollgalleryview.LoaderHolder;
import com.galvabex.collage.maker.photo.editor.scrollgalleryview.ScrollGalleryView;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.judas.reaching.velvet.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Full_Screen_Photo_Activity extends AppCompatActivity implements View.OnClickListener{

    LinearLayout contentLayout;
    /**
     * Holds the gallery position last read for a share or details action; it is refreshed from
     * galleryView before each use.
     */
    int currentIndex;
    LinearLayout deleteLayout;
    ImageView deleteIcon;
    TextView deleteText;
    LinearLayout detailsLayout;
    ImageView detailIcon;
    TextView detailText;
    LinearLayout shareLayout;
    ImageView shareIcon;
    TextView shareText;
    ScrollGalleryView galleryView;
    /**
     * Paths in the order the gallery shows them, so gallery item i is the file at index i.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    List<LoaderHolder> photoItems;
    TextView noDataText;
    AdView adView;
    Activity activity = this;
    /**
     * Byte length of the file whose details were last shown.
     */
    long totalSize = 0;


    private void initViews()
    {
        // The launching intent must carry the path list under AppUtils.imgListKey, because the
        // size check below dereferences it.
        imagePaths = getIntent().getStringArrayListExtra(AppUtils.imgListKey);
        noDataText = (TextView) findViewById(R.id.no_data);
        contentLayout = (LinearLayout) findViewById(R.id.content);
        galleryView = (ScrollGalleryView) findViewById(R.id.scroll_gallery_view);
        deleteLayout = (LinearLayout) findViewById(R.id.lldelt);
        detailsLayout = (LinearLayout) findViewById(R.id.llDetails);
        shareLayout = (LinearLayout) findViewById(R.id.llshare);

        detailsLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);

        deleteIcon = (ImageView) findViewById(R.id.imgdeltcon);
        detailIcon = (ImageView) findViewById(R.id.imgdetail);
        shareIcon = (ImageView) findViewById(R.id.imgshare);

        deleteText = (TextView) findViewById(R.id.txtdelete);
        detailText = (TextView) findViewById(R.id.txtdetail);
        shareText = (TextView) findViewById(R.id.txtshare);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);

        // With an empty list there is nothing to show, so the activity finishes and brings
        // MainActivity forward; CLEAR_TOP removes activities above an existing MainActivity
        // instead of stacking a new copy.
        if(imagePaths.size()==0)
        {
            noDataText.setVisibility(View.VISIBLE);
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private void setupToolbar()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is expected
        // to return it here.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
        tvTitle.setText(getResources().getString(R.string.MyPhotoGalleryActivity_Title));
    }

    private void setupGallery()
    {
        // One loader is wrapped per path, in list order, which keeps gallery positions aligned
        // with imagePaths indexes.
        photoItems = new ArrayList<>(imagePaths.size());
        for(String path : imagePaths) {
            photoItems.add(LoaderHolder.of(new PhotoImageLoader(Full_Screen_Photo_Activity.this,path)));
        }

        galleryView.setThumbnailSize(100).setZoom(true).setFragmentManager(getSupportFragmentManager()).addMedia(photoItems);
        // The starting page comes from the static My_Album_Activity.startPosition, so the caller
        // must set it before launching this screen.
        galleryView.setCurrentItem(My_Album_Activity.startPosition);
    }

    // Removes the file's MediaStore entry; retries with the absolute path if the canonical one matched nothing.
    public void deleteFromMediaStore(ContentResolver contentResolver, File file) {
        // MediaStore rows are matched by the exact _data string, so the canonical form (with
        // symlinks and relative parts resolved) is tried first; if resolving fails, the absolute
        // path is used.
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException unused) {
            canonicalPath = file.getAbsolutePath();
        }
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // delete returns the number of rows removed; the absolute path is tried only when nothing
        // matched and it differs from the string already tried, because repeating the same string
        // cannot match anything new.
        if (contentResolver.delete(contentUri, "_data=?", new String[]{canonicalPath}) == 0) {
            String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath});
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Before leaving, all three bar items are reset to the unselected text color and a
        // transparent icon tint.
        this.shareText.setTextColor(getResources().getColor(R.color.unselected_color));
        this.detailText.setTextColor(getResources().getColor(R.color.unselected_color));
        this.deleteText.setTextColor(getResources().getColor(R.color.unselected_color));
        this.shareIcon.setColorFilter(this.activity.getResources().getColor(R.color.transparent));
        this.detailIcon.setColorFilter(this.activity.getResources().getColor(R.color.transparent));
        this.deleteIcon.setColorFilter(this.activity.getResources().getColor(R.color.transparent));
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The nested checks route by view id: details, then delete, then share; any other id does
        // nothing.
        if (id != R.id.llDetails) {
            if (id != R.id.lldelt) {
                if (id == R.id.llshare) {
                    this.shareText.setTextColor(getResources().getColor(R.color.selected_color));
                    this.detailText.setTextColor(getResources().getColor(R.color.unselected_color));
                    this.deleteText.setTextColor(getResources().getColor(R.color.unselected_color));
                    this.shareIcon.setColorFilter(this.activity.getResources().getColor(R.color.selected_color));
                    this.detailIcon.setColorFilter(this.activity.getResources().getColor(R.color.transparent));
                    this.deleteIcon.setColorFilter(this.activity.getResources().getColor(R.color.transparent));
                    // The file is taken from the page now on screen, so the action applies to
                    // whatever the user has swiped to.
                    this.currentIndex = this.galleryView.getCurrentItem();
                    try {
                        File file = new File(this.imagePaths.get(this.currentIndex));
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(""));
                        intent.putExtra(Intent.EXTRA_TEXT, AppUtils.shareText);
                        intent.setType("image/*");
                        // FileProvider turns the file into a content URI under the app's provider
                        // authority; it throws IllegalArgumentException when the file is outside
                        // the provider's configured paths, and that is caught and only printed.
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.activity,"com.galvabex.collage.maker.photo.editor.provider",file));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                this.shareText.setTextColor(getResources().getColor(R.color.unselected_color));
                this.detailText.setTextColor(getResources().getColor(R.color.unselected_color));
                this.deleteText.setTextColor(getResources().getColor(R.color.selected_color));
                this.shareIcon.setColorFilter(this.activity.getResources().getColor(R.color.transparent));
                this.detailIcon.setColorFilter(this.activity.getResources().getColor(R.color.transparent));
                this.deleteIcon.setColorFilter(this.activity.getResources().getColor(R.color.selected_color));
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.MyDialogTheme);
                builder.setMessage("Are you sure want to delete this image?");
                // This dialog only asks for confirmation; DeleteConfirmListener and
                // AlbumDialogCancelListener receive this activity and handle the two answers.
                builder.setPositiveButton("Yes", new DeleteConfirmListener(this));
                builder.setNegativeButton("No", new AlbumDialogCancelListener(this));
                // Not cancelable, so the user must tap Yes or No to close it.
                builder.setCancelable(false);
                builder.show();
            }
        } else {
            this.shareText.setTextColor(getResources().getColor(R.color.unselected_color));
            this.detailText.setTextColor(getResources().getColor(R.color.selected_color));
            this.deleteText.setTextColor(getResources().getColor(R.color.unselected_color));
            this.shareIcon.setColorFilter(this.activity.getResources().getColor(R.color.transparent));
            this.detailIcon.setColorFilter(this.activity.getResources().getColor(R.color.selected_color));
            this.deleteIcon.setColorFilter(this.activity.getResources().getColor(R.color.transparent));
            this.currentIndex = this.galleryView.getCurrentItem();
            File file = new File(this.imagePaths.get(this.currentIndex));
            // File.length returns 0 when the file does not exist, so a missing file shows a zero
            // size rather than failing.
            this.totalSize = file.length();
            String name = file.getName();
            Dialog dialog = new Dialog(this.activity, R.style.CustomDialog);
            dialog.setContentView(R.layout.dialog_for_album_detail);
            ((TextView) dialog.findViewById(R.id.txtTitle)).setText(name);
            ((TextView) dialog.findViewById(R.id.txtSize)).setText(AppUtils.formatFileSize(this.totalSize));
            ((TextView) dialog.findViewById(R.id.txtPath)).setText(file.getAbsolutePath());
            // The close listener is given both the activity and this dialog instance so it can
            // dismiss the right dialog.
            dialog.findViewById(R.id.txtDialogClose).setOnClickListener(new DialogCloseClickListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every following step looks up views by id.
        setContentView(R.layout.activity_full_screen_photo);
        setupToolbar();
        initViews();
        setupGallery();

        this.adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The request is built with a test-device entry before loading the banner into the AdView.
        adRequestBuilder.addTestDevice("");
        this.adView.loadAd(adRequestBuilder.build());
        this.adView.setAdListener(new FullScreenAdListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated here, so the menu_delete and menu_share branches below only run if a
        // menu with those ids is added elsewhere.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The AdView is released before the superclass tears the activity down.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Home goes through onBackPressed, so the bar is reset the same way as with the back key.
        if (itemId != android.R.id.home) {
            if (itemId != R.id.menu_delete) {
                if (itemId == R.id.menu_share) {
                    // Unlike the bar's share button, this path does not change the bar's highlight
                    // colors.
                    this.currentIndex = this.galleryView.getCurrentItem();
                    try {
                        File file = new File(this.imagePaths.get(this.currentIndex));
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(""));
                        intent.putExtra(Intent.EXTRA_TEXT, AppUtils.shareText);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.activity,"com.galvabex.collage.maker.photo.editor.provider",file));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Share reports the item as handled; the delete branch falls through to return
                    // false, even though it has already shown its dialog.
                    return true;
                }
            } else {
                // This delete path uses the default dialog theme, not the bar's.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setMessage("Are you sure want to delete this image?");
                builder.setPositiveButton("Yes", new DeleteConfirmListener(this));
                builder.setNegativeButton("No", new AlbumDialogCancelListener(this));
                builder.setCancelable(false);
                builder.show();
            }
        } else {
            onBackPressed();
            return true;
        }
        // Returning false for ids not handled here lets other handlers process the item.
        return false;
    }

    @Override
    public void onPause() {
        // Pausing the ad before the superclass call stops its activity while the screen is hidden;
        // onResume resumes it only after the superclass has resumed.
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }
}
