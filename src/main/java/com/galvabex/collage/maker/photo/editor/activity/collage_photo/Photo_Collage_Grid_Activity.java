/*
 * Builds the collage editor from the image paths passed in the launching intent. Each path is
 * decoded into bitmaps, and a grid layout is inflated into mainFrame with one PorterShapeImageView
 * per photo. Tapping a cell sets selectedCellIndex, which the filter, flip, rotate, crop and
 * replace actions then read to change both the view and the matching bitmap. The horizontal strips
 * switch layout, canvas ratio, background and stickers, while DownloadTask fetches pattern sets
 * off the main thread. Saving draws stickerView into a PNG and opens the share screen, or first
 * shows an interstitial if one is loaded.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.galvabex.collage.maker.photo.editor.Stickerview.Sticker;
import com.galvabex.collage.maker.photo.editor.Stickerview.StickerView;
import com.galvabex.collage.maker.photo.editor.Stickerview.TextSticker;
import com.galvabex.collage.maker.photo.editor.activity.Image_Crop_Activity;
import com.galvabex.collage.maker.photo.editor.activity.Photo_Share_Activity;
import com.galvabex.collage.maker.photo.editor.adapter.BackgroundAdapter;
import com.galvabex.collage.maker.photo.editor.adapter.CollageAdapter;
import com.galvabex.collage.maker.photo.editor.adapter.ColorAdapter;
import com.galvabex.collage.maker.photo.editor.adapter.FilterAdapter;
import com.galvabex.collage.maker.photo.editor.adapter.GradientAdapter;
import com.galvabex.collage.maker.photo.editor.adapter.ImageGridAdapter;
import com.galvabex.collage.maker.photo.editor.adapter.RatioAdapter;
import com.galvabex.collage.maker.photo.editor.model.Collage;
import com.galvabex.collage.maker.photo.editor.model.Ratio;
import com.galvabex.collage.maker.photo.editor.model.StickerData;
import com.galvabex.collage.maker.photo.editor.sticker.StickerPagerAdapter;
import com.galvabex.collage.maker.photo.editor.text.TextToolFragment;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.galvabex.collage.maker.photo.editor.utils.BitmapUtils;
import com.galvabex.collage.maker.photo.editor.utils.CollageDataProvider;
import com.galvabex.collage.maker.photo.editor.utils.PorterShapeImageView;
import com.galvabex.collage.maker.photo.editor.utils.RecyclerItemClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.judas.reaching.velvet.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;

import app.images.ImageUtil;
import dmax.dialog.SpotsDialog;
import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * The collage screen: the picked photos (extra "selectedImgList") in a grid layout, with panels for
 * layout, ratio, background, filter, text and stickers; saving opens the share screen.
 */
public class Photo_Collage_Grid_Activity extends AppCompatActivity implements CollageAdapter.OnCollageSelectListener, FilterAdapter.OnFilterSelectListener {
    static final int PICK_IMAGE = 258;
    /**
     * Static so that addStickerDrawable can reach the current screen's sticker view without an
     * instance; it is reassigned in each onCreate.
     */
    public static StickerView stickerView;
    public static TextSticker textSticker;
    Activity activity = this;
    ArrayList<String> selectedImages;
    /**
     * Decoded photos in the same order as selectedImages and photoViews. Filters are shown only in
     * the views and never written here, so a filter always starts from this copy.
     */
    ArrayList<Bitmap> bitmaps = new ArrayList<>();
    ArrayList<Collage> collages;
    ArrayList<Ratio> ratios = CollageDataProvider.getRatios();
    PorterShapeImageView[] photoViews;
    /**
     * Index into photoViews, bitmaps and selectedImages of the last tapped cell; it starts at 0
     * until a cell is tapped.
     */
    int selectedCellIndex;
    View canvasArea, controlLayer, backgroundsPanel, quickLayout, statusTextLayout, textEditLayout, downloadStickerPanel;
    View patternBackgroundLayout, downloadPatternLayout, downloadOverlay, downloadingLayout, doneLayout;
    ViewGroup mainFrame;
    RecyclerView collageList, ratioList, filterList, stickerCategoryList, colorBackgroundLayout, gradientBackgroundLayout, patternList;
    ViewPager stickerPanel;
    TabLayout tabLayout;
    Animation slideUpAnim, slideDownAnim;
    int backgroundMode, backgroundColor;
    Drawable backgroundDrawable;
    ArrayList<Integer> colors = CollageDataProvider.getPresetColors();
    ColorAdapter colorAdapter;
    AssetManager assets;
    ArrayList<String> gradientNames, patternFiles = new ArrayList<>();
    GradientAdapter gradientAdapter;
    /**
     * Name of the pattern set last asked for; DownloadTask copies it at construction and compares
     * against it on completion.
     */
    String patternZipName;
    ImageGridAdapter patternAdapter;
    BackgroundAdapter backgroundAdapter;
    RatioAdapter ratioAdapter;
    Dialog downloadDialog, adDialog;
    ProgressBar downloadProgressBar;
    TextView progressPercentText, cancelButton, doneButton, downloadedText;
    DownloadTask downloadTask;
    InputMethodManager inputMethodManager;
    EditText textInput;
    String stickerDirectory;
    int stickerCategoryIndex;
    InterstitialAd interstitialAd;
    /**
     * Set when an interstitial is about to cover the save instead of the share screen opening
     * directly; savedImagePath holds the file just written.
     */
    boolean pendingSaveAfterAd;
    String savedImagePath;

    /**
     * Wires every view, strip and listener, then shows the first layout. The view lookups must run
     * before the adapters and listeners that read those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_collage_grid);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Loaded once here and reused each time a cell tap slides up the photo tools.
        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        assets = getAssets();
        canvasArea = findViewById(R.id.canvasArea);
        stickerView = findViewById(R.id.stickerView);
        mainFrame = findViewById(R.id.mainFrame);
        controlLayer = findViewById(R.id.controlLayer);
        backgroundsPanel = findViewById(R.id.backgroundsPanel);
        quickLayout = findViewById(R.id.quickLayout);
        statusTextLayout = findViewById(R.id.statusTextLayout);
        textEditLayout = findViewById(R.id.textEditLayout);
        textInput = findViewById(R.id.addTxtEditText);
        stickerPanel = findViewById(R.id.stickerPager);
        downloadStickerPanel = findViewById(R.id.btnDownloadSticker);
        downloadPatternLayout = findViewById(R.id.btnDownloadPattern);
        tabLayout = findViewById(R.id.tabLayout);
        collageList = list(R.id.collageList);
        ratioList = list(R.id.ratioList);
        filterList = list(R.id.filterList);
        stickerCategoryList = list(R.id.stickerCategoryList);
        colorBackgroundLayout = list(R.id.colorList);
        gradientBackgroundLayout = list(R.id.gradientList);
        // Chain assignment: the pattern strip is both the RecyclerView field and the View field
        // used when toggling the pattern panel.
        patternBackgroundLayout = patternList = list(R.id.patternList);
        RecyclerView backgroundList = list(R.id.backgroundList);

        // Each path is decoded in order, so bitmaps entry i belongs to selectedImages entry i.
        selectedImages = getIntent().getStringArrayListExtra("selectedImgList");
        for (String path : selectedImages) {
            bitmaps.add(decodeImage(path));
        }
        // Layouts are requested for the number of photos, and onCollageSelect expects cells tagged
        // "0" up to count minus one in whichever layout is shown.
        collages = CollageDataProvider.getCollages(selectedImages.size());
        collageList.setAdapter(new CollageAdapter(this, collages));
        ratioList.setAdapter(ratioAdapter = new RatioAdapter(this, ratios));
        ratioList.addOnItemTouchListener(new RecyclerItemClickListener(this, new RatioSelectListener(this)));
        filterList.setAdapter(new FilterAdapter(this, CollageDataProvider.getFilters()));
        backgroundList.setAdapter(backgroundAdapter = new BackgroundAdapter(this, CollageDataProvider.getBackgrounds()));
        backgroundList.addOnItemTouchListener(new RecyclerItemClickListener(this, new BackgroundTabClickListener(this)));
        colorBackgroundLayout.setAdapter(colorAdapter = new ColorAdapter(this, colors));
        colorBackgroundLayout.addOnItemTouchListener(new RecyclerItemClickListener(this, new ColorSelectListener(this)));
        gradientNames = CollageDataProvider.listAssetFiles(this, "gradient");
        gradientBackgroundLayout.setAdapter(gradientAdapter = new GradientAdapter(this, gradientNames));
        gradientBackgroundLayout.addOnItemTouchListener(new RecyclerItemClickListener(this, new GradientSelectListener(this)));
        patternList.addOnItemTouchListener(new RecyclerItemClickListener(this, new BackgroundImageClickListener(this)));
        // The sticker sets live in a static list that is filled only when empty, so later openings
        // of this screen reuse it.
        if (AppUtils.stickerList.size() == 0) {
            AppUtils.stickerList = CollageDataProvider.getStickers();
        }
        stickerCategoryList.setAdapter(new StickerAdapter(this, AppUtils.stickerList));

        // Tabs are added unselected (false), so no tab is selected while the screen is being
        // built.
        for (String title : new String[]{"Layout", "Ratio", "Background", "Filter", "Text", "Sticker"}) {
            tabLayout.addTab(tabLayout.newTab().setText(title), false);
        }
        tabLayout.addOnTabSelectedListener(new GridTabSelectedListener(this));
        findViewById(R.id.btnSave).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.btnReplace).setOnClickListener(new ReplaceImageClickListener(this));
        findViewById(R.id.btnRotate).setOnClickListener(new RotateClickListener(this));
        findViewById(R.id.btnFlipH).setOnClickListener(new FlipHorizontalClickListener(this));
        findViewById(R.id.btnFlipV).setOnClickListener(new FlipVerticalClickListener(this));
        findViewById(R.id.btnCrop).setOnClickListener(new CropImageClickListener(this));
        findViewById(R.id.btnFilter).setOnClickListener(new ToggleToolbarClickListener(this));
        findViewById(R.id.btnCloseQuick).setOnClickListener(new SlideDownHideClickListener(this));
        downloadPatternLayout.setOnClickListener(new ProgressDialogClickListener(this));
        downloadStickerPanel.setOnClickListener(new StickerOpenClickListener(this));
        findViewById(R.id.btnAddText).setOnClickListener(v -> addTextSticker());
        findViewById(R.id.btnTextDone).setOnClickListener(v -> textEditLayout.setVisibility(View.GONE));
        stickerView.setStickerSelectionListener(new StickerEventListener(this));

        // Three pages, all TextToolFragment, under the titles Color, Style and Shadow; tab taps go
        // to TextTabClickListener.
        ViewPager textPager = findViewById(R.id.textPager);
        textPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("Color", TextToolFragment.class).add("Style", TextToolFragment.class).add("Shadow", TextToolFragment.class).create()));
        SmartTabLayout textTabs = findViewById(R.id.textTabs);
        textTabs.setCustomTabView(new TabViewFactory(this, getLayoutInflater()));
        textTabs.setViewPager(textPager);
        textTabs.setOnTabClickListener(new TextTabClickListener(this));

        // The interstitial starts loading now so that saveCollage can find it loaded later;
        // GridAdListener receives its events.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new GridAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Shows layout 0 at once. The ratio waits until canvasArea has been laid out, since its
        // width and height are 0 before the first layout pass and setCanvasRatio would size
        // stickerView to 0.
        onCollageSelect(0);
        canvasArea.post(() -> setCanvasRatio(0));
    }

    /**
     * Finds the RecyclerView by id and gives it a horizontal, non-reversed LinearLayoutManager, so
     * every strip here scrolls sideways.
     */
    private RecyclerView list(int id) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        return recyclerView;
    }

    /**
     * Asks ImageUtil for a bitmap scaled against a 1024 by 1024 bound; any exception is logged to
     * Crashlytics and null is returned in its place.
     */
    private Bitmap decodeImage(String path) {
        try {
            return ImageUtil.decodeScaledBitmap(new File(path), 1024, 1024);
        } catch (Exception e) {
            Crashlytics.logException(e);
            return null;
        }
    }

    /** Shows the grid layout at index, one photo per cell in the cells' tag order. */
    @Override
    public void onCollageSelect(int index) {
        // The old layout is removed first, so findViewWithTag below only sees cells of the new
        // layout.
        mainFrame.removeAllViews();
        getLayoutInflater().inflate(collages.get(index).getLayout(), mainFrame, true);
        // A fresh array each time, sized by photo count: cell i is the view tagged with the string
        // of i and gets bitmaps entry i, so switching layouts keeps each photo in its order.
        photoViews = new PorterShapeImageView[bitmaps.size()];
        // Three dp in pixels, rounded: at density 2.0 this is 6 px, at 2.75 it is round(8.25) = 8
        // px.
        int padding = Math.round(3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < photoViews.length; i++) {
            PorterShapeImageView cell = photoViews[i] = mainFrame.findViewWithTag(String.valueOf(i));
            cell.setImageBitmap(bitmaps.get(i));
            cell.setPadding(padding, padding, padding, padding);
            // Each cell gets tap, long-press and drag handlers; the tap goes to selectCell.
            cell.setOnClickListener(this::selectCell);
            cell.setOnLongClickListener(new ImageLongClickListener(this));
            cell.setOnDragListener(new ImageDragListener(this));
        }
    }

    /**
     * indexOf compares with equals, which View leaves as identity, so the tapped cell's own slot
     * is found. It then hides the control layer and every panel except the photo tools, which
     * slide up.
     */
    private void selectCell(View cell) {
        selectedCellIndex = Arrays.asList(photoViews).indexOf(cell);
        controlLayer.setVisibility(View.GONE);
        setSectionVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        quickLayout.startAnimation(slideUpAnim);
    }

    /** Shows or hides the panels: layouts, ratios, filters (from the photo tools or the tab), photo tools, backgrounds, sticker sets. */
    void setSectionVisibility(int layouts, int ratioSection, int photoFilters, int filters, int photoTools, int backgrounds, int stickerSets) {
        collageList.setVisibility(layouts);
        ratioList.setVisibility(ratioSection);
        // The filter strip serves two callers: it is shown if photoFilters is VISIBLE, otherwise
        // it takes the filters value. E.g. (GONE, VISIBLE) shows it, (VISIBLE, GONE) shows it,
        // (GONE, GONE) hides it.
        filterList.setVisibility(photoFilters == View.VISIBLE ? photoFilters : filters);
        quickLayout.setVisibility(photoTools);
        backgroundsPanel.setVisibility(backgrounds);
        stickerCategoryList.setVisibility(stickerSets);
    }

    /** Sizes the collage to the ratio at position, as large as the canvas area allows. */
    void setCanvasRatio(int position) {
        // The title must be two numbers split by a colon. Worked: "4:3" gives 1.333; with an inner
        // area of 1000 by 800, width = min(1000, round(800 × 1.333) = 1067) = 1000 and height =
        // min(800, round(1000 / 1.333) = 750) = 750. For "1:1" both become 800.
        String[] sides = ratios.get(position).getTitle().split(":");
        float ratio = Float.parseFloat(sides[0]) / Float.parseFloat(sides[1]);
        // Padding is subtracted so the collage fits inside canvasArea's content box.
        int width = canvasArea.getWidth() - canvasArea.getPaddingLeft() - canvasArea.getPaddingRight();
        int height = canvasArea.getHeight() - canvasArea.getPaddingTop() - canvasArea.getPaddingBottom();
        ViewGroup.LayoutParams params = stickerView.getLayoutParams();
        params.width = Math.min(width, Math.round(height * ratio));
        params.height = Math.min(height, Math.round(width / ratio));
        stickerView.setLayoutParams(params);
    }

    @Override
    public void onFilterSelected(int position) {
        // The filter runs on the unfiltered bitmap in bitmaps and only the view gets the result,
        // so picking another filter replaces the previous one instead of stacking on it.
        GPUImage gpuImage = new GPUImage(this);
        gpuImage.setImage(bitmaps.get(selectedCellIndex));
        gpuImage.setFilter(CollageDataProvider.createGpuFilter(position, this));
        photoViews[selectedCellIndex].setImageBitmap(gpuImage.getBitmapWithFilterApplied());
    }

    /**
     * Returns the drawable's bitmap as rotated by BitmapUtils; RotateClickListener puts it into
     * the cell view.
     */
    Bitmap rotateDrawable(BitmapDrawable drawable) {
        return BitmapUtils.rotateBitmap(drawable.getBitmap());
    }

    void flipPhotoHorizontal() {
        flipPhoto(-1, 1);
    }

    void flipPhotoVertical() {
        flipPhoto(1, -1);
    }

    /**
     * A scale of -1 on one axis mirrors the image, and createBitmap with the matrix places the
     * result back at the origin, with true turning on filtering. Both the shown bitmap, which may
     * carry a filter, and the unfiltered copy in bitmaps are flipped, so later filters and layout
     * changes keep the flip.
     */
    private void flipPhoto(float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.preScale(scaleX, scaleY);
        Bitmap shown = ((BitmapDrawable) photoViews[selectedCellIndex].getDrawable()).getBitmap();
        photoViews[selectedCellIndex].setImageBitmap(Bitmap.createBitmap(shown, 0, 0, shown.getWidth(), shown.getHeight(), matrix, true));
        Bitmap source = bitmaps.get(selectedCellIndex);
        bitmaps.set(selectedCellIndex, Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }

    /** The position, in cell order, of the cell that carries tag. */
    int getImageIndex(String tag) {
        // Linear scan in cell order; returns -1 when no cell carries tag, so callers must check
        // before indexing.
        for (int i = 0; i < photoViews.length; i++) {
            if (tag.equals(photoViews[i].getTag())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Asks the selector for one image under PICK_IMAGE; the pick is read from AppUtils.savedPath
     * in onActivityResult, not from the result intent.
     */
    void openImageSelector() {
        Intent intent = new Intent(this, ImageSelectForCollageActivity.class);
        intent.putExtra("noOfImage", "1");
        intent.putExtra(AppUtils.prefIsDisplayedAds, true);
        startActivityForResult(intent, PICK_IMAGE);
    }

    /**
     * Keeps bitmaps and the cell view on the same new image, which also drops any filter shown on
     * that cell.
     */
    private void setCellBitmap(Bitmap bitmap) {
        bitmaps.set(selectedCellIndex, bitmap);
        photoViews[selectedCellIndex].setImageBitmap(bitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request 259 reloads the sticker set last opened, using the index kept by
        // loadStickerCategory; request 260 puts the cropper's static croppedBitmap into the
        // selected cell.
        if (requestCode == 259) {
            loadStickerCategory(stickerCategoryIndex);
        } else if (requestCode == 260) {
            setCellBitmap(Image_Crop_Activity.croppedBitmap);
        } else if (requestCode == PICK_IMAGE) {
            // A replacement is applied only if it decodes; then the path list, bitmaps and view
            // for the selected cell all switch to it.
            Bitmap bitmap = decodeImage(AppUtils.savedPath);
            if (bitmap != null) {
                selectedImages.set(selectedCellIndex, AppUtils.savedPath);
                setCellBitmap(bitmap);
            }
        }
    }

    /** Shows the pages of the sticker set at position, or its download button when it has no files yet. */
    void loadStickerCategory(int position) {
        // The index is stored so that a later result under request 259 can reload this same set.
        stickerCategoryIndex = position;
        stickerDirectory = AppUtils.stickerList.get(position).getStickerDirectoryName();
        ArrayList<String> files = CollageDataProvider.findStickerFiles(stickerDirectory, this);
        stickerPanel.setAdapter(new StickerPagerAdapter(getSupportFragmentManager(), files, getResources()));
        // The pager and the download button are exclusive: an empty file list shows only the
        // button, a non-empty one only the pages.
        stickerPanel.setVisibility(files.isEmpty() ? View.GONE : View.VISIBLE);
        downloadStickerPanel.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Static entry used from outside the activity; it adds to whichever sticker view the latest
     * onCreate stored.
     */
    public static void addStickerDrawable(Drawable drawable) {
        stickerView.addSticker(new Sticker(drawable));
    }

    private void addTextSticker() {
        // Text is trimmed, so blank input adds no sticker; in every case editing is turned off and
        // the status text area is hidden.
        String text = textInput.getText().toString().trim();
        if (text.length() > 0) {
            TextSticker sticker = new TextSticker(this);
            sticker.setText(text);
            // The typeface picked in the text tools wins; without one the input field's own
            // typeface is used.
            sticker.setTypeface(TextToolFragment.selectedTypeface != null ? TextToolFragment.selectedTypeface : textInput.getTypeface());
            sticker.setColor(textInput.getCurrentTextColor());
            sticker.fitText();
            stickerView.addSticker(sticker);
            // The newest text sticker is kept in the static textSticker, and its edit panel opens.
            textSticker = sticker;
            textEditLayout.setVisibility(View.VISIBLE);
        }
        TextToolFragment.disableEditing(inputMethodManager, textInput);
        statusTextLayout.setVisibility(View.GONE);
    }

    /** Draws the collage with its stickers into a PNG in the album folder, then opens the share screen. */
    void saveCollage() {
        // Clears the sticker selection before drawing, so the capture is taken with no sticker
        // selected. The bitmap matches stickerView's size in ARGB_8888 and is written as PNG, for
        // which quality 100 has no effect.
        stickerView.selectSticker(null);
        Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        stickerView.draw(new Canvas(bitmap));
        // The name holds the current time in milliseconds, so two saves get separate files unless
        // made in the same millisecond.
        File file = new File(AppUtils.albumFolder(this), "Collage_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Crashlytics.logException(e);
            Toast.makeText(this, "Could not save the collage", Toast.LENGTH_SHORT).show();
            return;
        }
        savedImagePath = file.getAbsolutePath();
        // With an ad loaded, the share screen is not started here; a waiting dialog shows, and
        // 1000 ms later ShowAdRunnable dismisses it and shows the ad, leaving pendingSaveAfterAd
        // and savedImagePath for the later steps.
        if (interstitialAd.isLoaded()) {
            pendingSaveAfterAd = true;
            adDialog = new SpotsDialog(this, "Showing Ads...");
            adDialog.show();
            new Handler().postDelayed(new ShowAdRunnable(this), 1000);
        } else {
            startActivity(new Intent(this, Photo_Share_Activity.class).putExtra(AppUtils.storePathKey, savedImagePath));
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: it asks through a three-button dialog whose Save, Discard
        // and Cancel answers go to their listeners.
        new AlertDialog.Builder(this).setMessage("Save the collage before leaving?")
                .setPositiveButton("Save", new DismissAndReloadListener(this))
                .setNegativeButton("Discard", new ExitDialogClickListener(this))
                .setNeutralButton("Cancel", new DismissDialogListener(this)).show();
    }

    /** Downloads the pattern set patternZipName from the server and unpacks it under filesDir/patterns/NAME. */
    class DownloadTask extends AsyncTask<Void, Integer, Boolean> {
        /**
         * Cleared by onPostExecute and handleCancel. The name is copied at construction, so a
         * later change to patternZipName does not alter which set this task fetches.
         */
        boolean isDownloading = true;
        final String name = patternZipName;

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // The URL is the server base plus the name plus ".zip"; the whole archive is read
                // into memory in 8 KB chunks before anything is unpacked.
                URLConnection connection = new URL(AppUtils.serverUrl(activity) + name + ".zip").openConnection();
                int total = connection.getContentLength();
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream()) {
                    // Cancellation is checked after each chunk. Progress uses a long product to
                    // avoid int overflow: 4096 of 16384 bytes gives 409600 / 16384 = 25. An
                    // unknown length (0 or -1) publishes -1.
                    for (int n; (n = in.read(buffer)) != -1 && !isCancelled(); ) {
                        data.write(buffer, 0, n);
                        publishProgress(total > 0 ? (int) (data.size() * 100L / total) : -1);
                    }
                }
                // A cancelled download returns false without unpacking, so no partial set is
                // written.
                if (isCancelled()) {
                    return false;
                }
                // Unpacked into filesDir/patterns/NAME; any exception, from the network or the
                // unzip, is logged and reported as false.
                AppUtils.unzip(new ByteArrayInputStream(data.toByteArray()), new File(getFilesDir(), "patterns/" + name));
                return true;
            } catch (Exception e) {
                Crashlytics.logException(e);
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Negative values, sent when the length is unknown, leave the bar as it is.
            if (values[0] >= 0) {
                downloadProgressBar.setIndeterminate(false);
                downloadProgressBar.setProgress(values[0]);
                progressPercentText.setText(values[0] + "%");
            }
        }

        @Override
        protected void onPostExecute(Boolean done) {
            // Both outcomes switch to the done layout with a message; only a success for the set
            // still named in patternZipName refreshes the pattern strip, so a finished download of
            // an older choice does not replace it.
            isDownloading = false;
            downloadingLayout.setVisibility(View.GONE);
            doneLayout.setVisibility(View.VISIBLE);
            downloadedText.setText(done ? "Patterns downloaded" : "Download failed, please try again");
            if (done && name.equals(patternZipName)) {
                patternFiles = CollageDataProvider.findPatternFiles(name, activity);
                patternList.setAdapter(patternAdapter = new ImageGridAdapter(activity, patternFiles));
                downloadPatternLayout.setVisibility(View.GONE);
                patternBackgroundLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Marks the task idle, dismisses the download dialog and hides the overlay.
         */
        void handleCancel() {
            isDownloading = false;
            AppUtils.dismissDialogSafely(downloadDialog);
            downloadOverlay.setVisibility(View.GONE);
        }
    }

    /** The sticker sets; a tap loads that set's pages. */
    static class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
        final Photo_Collage_Grid_Activity activity;
        final ArrayList<StickerData> stickers;
        /**
         * Selected position kept as text; the highlight border shows on the item whose position,
         * as a string, equals it.
         */
        String selectedPosition = "";

        StickerAdapter(Photo_Collage_Grid_Activity activity, ArrayList<StickerData> stickers) {
            this.activity = activity;
            this.stickers = stickers;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reuses the gradient item layout, which provides the border and imageView that Holder
            // looks up.
            return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_gradient, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.border.setVisibility(String.valueOf(position).equals(selectedPosition) ? View.VISIBLE : View.INVISIBLE);
            holder.image.setImageResource(stickers.get(position).getStickerIcon());
            // A new listener per bind carries the position, together with this adapter.
            holder.itemView.setOnClickListener(new GridItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // One item per sticker set in the shared list passed in.
            return stickers.size();
        }

        /**
         * Finds the border and image once per item view, so each bind only updates them.
         */
        static class Holder extends RecyclerView.ViewHolder {
            final View border;
            final ImageView image;

            Holder(View itemView) {
                super(itemView);
                border = itemView.findViewById(R.id.border);
                image = itemView.findViewById(R.id.imageView);
            }
        }
    }
}
