/*
 * Runs the single-photo editor. LoadImageTask decodes the picked file into sourceBitmap; the
 * foreground ImageView shows it, filters and blurs are both recomputed from it, and a crop
 * replaces it. setViewVisibilities switches the bottom panels. The background choices share
 * backImage: a color clears its drawable, and a blur clears its background. The blur seekbar's
 * enabled flag doubles as the blur-on state that the crop result reads. Stickers sit in two views
 * inside mainLayoutRelative, which saveImage draws into a JPEG before the optional interstitial
 * and the share step.
 */
package com.galvabex.collage.maker.photo.editor.activity.editor_photo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bubble.flying.sticker.BubbleTextSticker;
import com.crashlytics.android.Crashlytics;
import com.galvabex.collage.maker.photo.editor.Stickerview.Sticker;
import com.galvabex.collage.maker.photo.editor.Stickerview.StickerView;
import com.galvabex.collage.maker.photo.editor.Stickerview.TextSticker;
import com.galvabex.collage.maker.photo.editor.activity.Image_Crop_Activity;
import com.galvabex.collage.maker.photo.editor.adapter.BubbleAdapter;
import com.galvabex.collage.maker.photo.editor.adapter.ColorAdapter;
import com.galvabex.collage.maker.photo.editor.adapter.FilterAdapter;
import com.galvabex.collage.maker.photo.editor.adapter.RatioAdapter;
import com.galvabex.collage.maker.photo.editor.model.BubbleText;
import com.galvabex.collage.maker.photo.editor.model.Ratio;
import com.galvabex.collage.maker.photo.editor.model.StickerData;
import com.galvabex.collage.maker.photo.editor.sticker.StickerPagerAdapter;
import com.galvabex.collage.maker.photo.editor.text.TextInputDialog;
import com.galvabex.collage.maker.photo.editor.text.TextToolFragment;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.galvabex.collage.maker.photo.editor.utils.BitmapUtils;
import com.galvabex.collage.maker.photo.editor.utils.CollageDataProvider;
import com.galvabex.collage.maker.photo.editor.adapter.GradientAdapter;
import com.galvabex.collage.maker.photo.editor.utils.RecyclerItemClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.judas.reaching.velvet.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import app.images.ImageCompressor;
import dmax.dialog.SpotsDialog;
import jp.co.cyberagent.android.gpuimage.GPUImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Edits the photo at AppUtils.selectedImagePath over a blurred copy of itself, then saves the
 * composed image to the album folder and opens the share screen. The ratio list (tab 5) gives the
 * canvas its shape.
 */
public class Photo_Editor_Activity extends AppCompatActivity implements FilterAdapter.OnFilterSelectListener,
        BubbleAdapter.OnBubbleSelectListener, RecyclerItemClickListener.ItemClickCallback, SeekBar.OnSeekBarChangeListener {

    /** The panels, in the order of setViewVisibilities' arguments. */
    static final int[] PANELS = {R.id.colorRecyclerView, R.id.gradientRecyclerView, R.id.filterRecyclerView,
            R.id.blurLayout, R.id.stickerLayout, R.id.ratioRecyclerView, R.id.bubbleRecyclerView};
    /**
     * Static so that the static addSticker can reach it; it holds the view of whichever activity
     * ran onCreate last.
     */
    public static StickerView stickerView;
    /**
     * The text sticker made last by addTextSticker; it is public and static, so code outside this
     * class can reach it.
     */
    public static TextSticker currentSticker;
    Activity activity = this;
    TabLayout tabLayout;
    View topMenu, topLayer, mainLayoutRelative, statusTextLayout, textLayoutForEdit, stickerDownloadLayout;
    Animation slideUpAnimation, slideDownAnimation;
    ImageView backImage, originalImage;
    SeekBar blurSeekbar;
    TextView blurText;
    EditText addTextEditText;
    InputMethodManager inputMethodManager;
    RecyclerView filterRecyclerView, bubbleRecyclerView, stickerRecyclerView;
    ViewPager stickerPager;
    FilterAdapter filterAdapter;
    BubbleAdapter bubbleTextAdapter;
    StickerAdapter stickerAdapter;
    ColorAdapter colorAdapter;
    GradientAdapter gradientAdapter;
    RatioAdapter ratioAdapter;
    /**
     * colorAdapter is built from this same list, so a tapped position in the color panel indexes
     * both.
     */
    ArrayList<Integer> colorList = CollageDataProvider.getPresetColors();
    ArrayList<String> gradientList;
    ArrayList<Ratio> ratios = CollageDataProvider.getRatios();
    ArrayList<BubbleText> bubbleTexts = new ArrayList<>();
    AssetManager assetManager;
    Drawable gradientDrawable;
    /**
     * sourceBitmap is the decoded or cropped photo; blurBitmap is only the latest blur of it,
     * replaced on each applyBlur.
     */
    Bitmap sourceBitmap, blurBitmap;
    Dialog waitDialog, adDialog;
    InterstitialAd interstitialAd;
    /**
     * savedImagePath is set only after a successful save; stickerDirectoryName names the pack
     * loaded last.
     */
    String savedImagePath, stickerDirectoryName;
    /**
     * Index into AppUtils.stickerList of the pack shown last, kept so that a returning download
     * (request 259) reloads the same pack.
     */
    int stickerIndex;
    com.bubble.flying.sticker.StickerView bubbleStickerView;
    BubbleTextSticker bubbleTextHolder, bubbleTextSticker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        findViewById(R.id.btnSave).setOnClickListener(new SaveClickListener(this));
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addOnTabSelectedListener(new EditorTabListener(this));
        topMenu = findViewById(R.id.topMenu);
        topLayer = findViewById(R.id.topLayer);
        topLayer.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutSizer(this));
        mainLayoutRelative = findViewById(R.id.mainLayoutRelative);
        statusTextLayout = findViewById(R.id.statusTextLayout);
        textLayoutForEdit = findViewById(R.id.textLayoutForEdit);
        stickerDownloadLayout = findViewById(R.id.stickerDownloadLayout);
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        backImage = findViewById(R.id.backImage);
        originalImage = findViewById(R.id.originalImage);
        blurSeekbar = findViewById(R.id.blurSeekbar);
        blurSeekbar.setOnSeekBarChangeListener(this);
        blurText = findViewById(R.id.blurText);
        // Tapping the On/Off label turns blur back on at the seekbar's current radius, for example
        // after a color had turned it off.
        blurText.setOnClickListener(v -> applyBlur(blurSeekbar.getProgress()));
        addTextEditText = findViewById(R.id.addTxtEditText);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        findViewById(R.id.btnTextDone).setOnClickListener(v -> addTextSticker());
        findViewById(R.id.btnTextClose).setOnClickListener(v -> textLayoutForEdit.setVisibility(View.GONE));
        stickerView = findViewById(R.id.stickerView);
        stickerView.setStickerSelectionListener(new EditorStickerListener(this));
        bubbleStickerView = findViewById(R.id.bubbleStickerView);
        bubbleStickerView.setOnStickerEventListener(new StickerEventListener(this));
        filterRecyclerView = findViewById(R.id.filterRecyclerView);
        bubbleRecyclerView = findViewById(R.id.bubbleRecyclerView);
        stickerRecyclerView = findViewById(R.id.stickerRecyclerView);
        stickerPager = findViewById(R.id.stickerPager);
        findViewById(R.id.btnStickerDownload).setOnClickListener(new StickerDownloadClickListener(this));

        colorAdapter = new ColorAdapter(this, colorList);
        RecyclerView colorRecyclerView = findViewById(R.id.colorRecyclerView);
        colorRecyclerView.setAdapter(colorAdapter);
        colorRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new ColorSelectListener(this)));
        assetManager = getAssets();
        gradientList = CollageDataProvider.listAssetFiles(this, "gradient");
        gradientAdapter = new GradientAdapter(this, gradientList);
        RecyclerView gradientRecyclerView = findViewById(R.id.gradientRecyclerView);
        gradientRecyclerView.setAdapter(gradientAdapter);
        gradientRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new GradientSelectListener(this)));
        ratioAdapter = new RatioAdapter(this, ratios);
        RecyclerView ratioRecyclerView = findViewById(R.id.ratioRecyclerView);
        ratioRecyclerView.setAdapter(ratioAdapter);
        // The activity itself is the ratio callback; see onItemClick below.
        ratioRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, this));

        // Page n of the text tools is TextToolFragment tab type n: colour, style (fonts), shadow.
        ViewPager textPager = findViewById(R.id.textViewPager);
        textPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("Color", TextToolFragment.class).add("Style", TextToolFragment.class).add("Shadow", TextToolFragment.class).create()));
        SmartTabLayout textTabs = findViewById(R.id.textTabs);
        textTabs.setCustomTabView(new TabViewCreator(this, getLayoutInflater()));
        textTabs.setViewPager(textPager);
        textTabs.setOnTabClickListener(new TextTabClickListener(this));

        // Both dialogs are built once here and reused. The interstitial starts loading now, and
        // saveImage shows it only if it has finished loading by then.
        adDialog = new SpotsDialog(this, "Showing Ads...");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new ShareAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        waitDialog = new SpotsDialog(this, "Loading...");
        // execute() runs onPreExecute right away, which shows waitDialog, so this call has to come
        // after waitDialog is assigned.
        new LoadImageTask().execute();
    }

    /** Shows each panel of PANELS with the visibility at its position; the text layouts close. */
    void setViewVisibilities(int... visibilities) {
        // Callers pass one visibility per panel. Fewer than PANELS.length values throws
        // ArrayIndexOutOfBoundsException, and extra values are ignored. For example, (VISIBLE,
        // GONE, GONE, GONE, GONE, GONE, GONE) shows only the color panel.
        for (int i = 0; i < PANELS.length; i++) {
            findViewById(PANELS[i]).setVisibility(visibilities[i]);
        }
        // Hiding the keyboard and both text layouts here means every panel switch ends text entry.
        inputMethodManager.hideSoftInputFromWindow(addTextEditText.getWindowToken(), 0);
        statusTextLayout.setVisibility(View.GONE);
        textLayoutForEdit.setVisibility(View.GONE);
    }

    void setBackgroundColorValue(int color) {
        // The drawable is cleared first because an image set by applyBlur would cover the color.
        backImage.setImageDrawable(null);
        backImage.setBackgroundColor(color);
    }

    /** Makes the blurred photo the background again, blurred with the given radius. */
    void applyBlur(int radius) {
        // Enabling the seekbar marks blur as on; ColorSelectListener disables it, and
        // onActivityResult reads it back.
        blurSeekbar.setEnabled(true);
        blurText.setText("On");
        // This always blurs sourceBitmap, never the previous blurBitmap, so radii don't add up:
        // moving from 10 to 5 gives a radius-5 blur of the photo.
        blurBitmap = BitmapUtils.fastBlur(sourceBitmap, 1.0f, radius);
        // Clearing the background removes any color set by setBackgroundColorValue.
        backImage.setBackground(null);
        backImage.setImageBitmap(blurBitmap);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs on every progress change, whether from the user or from code, so each step of a
        // drag recomputes the blur on the main thread.
        applyBlur(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onFilterSelected(int position) {
        // Each filter starts from sourceBitmap, so a second filter replaces the first rather than
        // stacking on it; the blurred background is left unfiltered.
        GPUImage gpuImage = new GPUImage(this);
        gpuImage.setImage(sourceBitmap);
        gpuImage.setFilter(CollageDataProvider.createGpuFilter(position, this));
        originalImage.setImageBitmap(gpuImage.getBitmapWithFilterApplied());
    }

    /** A ratio was picked: the canvas takes it, as large as topLayer allows, and the photo follows. */
    @Override
    public void onItemClick(View view, int position) {
        // Titles are read as width:height; a title without a colon, or with a part that is not a
        // number, throws here.
        String[] ratio = ratios.get(position).getTitle().split(":");
        float width = Float.parseFloat(ratio[0]), height = Float.parseFloat(ratio[1]);
        // Taking the smaller scale keeps both sides inside topLayer. For example, ratio 4:3 in a
        // 1080x1200 topLayer gives min(270, 400) = 270, so the canvas is 1080x810.
        float scale = Math.min(topLayer.getWidth() / width, topLayer.getHeight() / height);
        // The int casts truncate. The new params replace the old ones, so any rules the layout had
        // in its parent are dropped.
        mainLayoutRelative.setLayoutParams(new RelativeLayout.LayoutParams((int) (width * scale), (int) (height * scale)));
        ratioAdapter.setSelectedPosition(position);
        ratioAdapter.notifyDataSetChanged();
        // The progress dialog is shown at once and passed to CanvasFitRunnable. The Handler, bound
        // to the main thread's looper, runs that runnable 500 ms later.
        new Handler().postDelayed(new CanvasFitRunnable(this, ProgressDialog.show(this, null, "Please wait...")), 500L);
    }

    @Override
    public void onBubbleSelect(int position) {
        // getThumb is used as a drawable resource id; the drawable is handed to the callback that
        // the text dialog calls.
        Drawable bubble = ContextCompat.getDrawable(this, bubbleTexts.get(position).getThumb());
        TextInputDialog.create(this).setListener(new StickerCreateCallback(this, bubble));
    }

    public static void addSticker(Drawable drawable) {
        // Relies on the static stickerView, so it works only after onCreate has run.
        stickerView.addSticker(new Sticker(drawable));
    }

    /** Shows the pages of a sticker pack, or its banner and download button while it is not on this device. */
    void loadStickerCategory(int position) {
        StickerData pack = AppUtils.stickerList.get(position);
        stickerIndex = position;
        stickerDirectoryName = pack.getStickerDirectoryName();
        ArrayList<String> files = CollageDataProvider.findStickerFiles(stickerDirectoryName, this);
        stickerPager.setAdapter(new StickerPagerAdapter(getSupportFragmentManager(), files, getResources()));
        // The pager and the download layout are always opposite: with files only the pager shows,
        // and with none only the download layout does.
        stickerPager.setVisibility(files.isEmpty() ? View.GONE : View.VISIBLE);
        stickerDownloadLayout.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        ((ImageView) findViewById(R.id.imgStickerBanner)).setImageResource(pack.getStickerBanner());
        ((TextView) findViewById(R.id.txtStickerInfo)).setText(pack.getStickerName() + "\n" + pack.getStickerDiscription());
    }

    /** Turns the typed text into a text sticker and opens the text tools for it. */
    void addTextSticker() {
        // Editing is ended and the status layout hidden first, so both close even when the text is
        // blank.
        TextToolFragment.disableEditing(inputMethodManager, addTextEditText);
        statusTextLayout.setVisibility(View.GONE);
        String text = addTextEditText.getText().toString();
        // Blank or whitespace-only text adds no sticker and leaves the text tools closed.
        if (text.trim().isEmpty()) {
            return;
        }
        TextSticker sticker = new TextSticker(this);
        sticker.setText(text);
        // Typeface and color are copied from the edit field, so the sticker looks like the typed
        // text.
        sticker.setTypeface(addTextEditText.getTypeface());
        sticker.setColor(addTextEditText.getCurrentTextColor());
        sticker.fitText();
        stickerView.addSticker(sticker);
        // currentSticker now points at this sticker, replacing the one before it.
        currentSticker = sticker;
        textLayoutForEdit.setVisibility(View.VISIBLE);
    }

    /** Writes the canvas (background, photo and stickers) into the album folder, then opens the share screen. */
    void saveImage() {
        stickerView.selectSticker(null);
        bubbleStickerView.selectSticker(null);
        // The bitmap matches the canvas's current size; a zero width or height, as before layout,
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(mainLayoutRelative.getWidth(), mainLayoutRelative.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the layout captures the background, the photo and both sticker views in their
        // child order.
        mainLayoutRelative.draw(new Canvas(bitmap));
        // The millisecond timestamp gives each save its own name; two saves in the same
        // millisecond would share one.
        File file = new File(AppUtils.albumFolder(this), "Photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; try-with-resources closes the stream on
            // both success and failure.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Crashlytics.logException(e);
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
            // On failure savedImagePath keeps its old value, and neither the ad nor the share step
            // runs.
            return;
        }
        savedImagePath = file.getAbsolutePath();
        // Both branches end in ShareAdListener.onAdClosed: it is called directly when no ad is
        // ready, or as the ad's listener after the ad closes. adDialog is shown for one second
        // before InterstitialShowRunnable dismisses it and shows the ad.
        if (interstitialAd.isLoaded()) {
            adDialog.show();
            new Handler().postDelayed(new InterstitialShowRunnable(this), 1000L);
        } else {
            new ShareAdListener(this).onAdClosed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 260 is the crop screen. Its result arrives through the static croppedBitmap, which
        // replaces sourceBitmap so later filters and blurs use the cropped photo.
        if (requestCode == 260 && Image_Crop_Activity.croppedBitmap != null) {
            sourceBitmap = Image_Crop_Activity.croppedBitmap;
            originalImage.setImageBitmap(sourceBitmap);
            // The background is re-blurred only while blur is on; a chosen color stays as it is.
            if (blurSeekbar.isEnabled()) {
                applyBlur(blurSeekbar.getProgress());
            }
        } else if (requestCode == 259) {
            // 259 returns from the sticker download; reloading the stored pack shows its pages if
            // files now exist.
            loadStickerCategory(stickerIndex);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving always asks first, offering Save, Discard or Cancel.
        new AlertDialog.Builder(this).setMessage("Save the photo before leaving?")
                .setPositiveButton("Save", new DismissAndUpdateListener(this))
                .setNegativeButton("Discard", new FinishClickListener(this))
                .setNeutralButton("Cancel", new DismissClickListener(this)).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's back arrow goes through the same question as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Loads the picked photo scaled down, then shows it over its blurred copy. */
    class LoadImageTask extends AsyncTask<Void, Void, Bitmap> {
        /**
         * Gives the activity to code that holds this task, such as the runnable and timer handed
         * this task in onPostExecute.
         */
        final Photo_Editor_Activity activity = Photo_Editor_Activity.this;

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background work starts, so the dialog covers the
            // decode.
            waitDialog.show();
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                // Runs off the main thread; an IOException from reading or compressing the file is
                // logged and turned into null.
                return new ImageCompressor(activity).compressToBitmap(new File(AppUtils.selectedImagePath));
            } catch (IOException e) {
                Crashlytics.logException(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A failed load closes the editor, since no edit works without sourceBitmap.
            if (bitmap == null) {
                AppUtils.dismissDialogSafely(waitDialog);
                finish();
                return;
            }
            sourceBitmap = bitmap;
            originalImage.setImageBitmap(bitmap);
            // On success waitDialog is not dismissed here; the posted runnable and the 500 ms
            // timer, both given this task, continue the setup.
            backImage.post(new ImageSizeSyncRunnable(this));
            new ImageApplyTimer(this, 500, 500).start();
        }
    }

    /** The sticker packs; a tap loads the pack (PositionClickListener). */
    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.PackHolder> {
        final Photo_Editor_Activity activity;
        final ArrayList<StickerData> packs;
        /**
         * The selected pack as a position string; the empty starting value matches no position, so
         * no border shows until one is set.
         */
        String selectedPosition = "";

        StickerAdapter(Activity activity, ArrayList<StickerData> packs) {
            this.activity = (Photo_Editor_Activity) activity;
            this.packs = packs;
        }

        class PackHolder extends RecyclerView.ViewHolder {
            final ImageView image;
            final View border;

            PackHolder(View view) {
                super(view);
                image = view.findViewById(R.id.imageView);
                border = view.findViewById(R.id.border);
            }
        }

        @Override
        public PackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reuses the gradient item layout, which has the imageView and border ids this holder
            // looks up.
            return new PackHolder(LayoutInflater.from(activity).inflate(R.layout.item_gradient, parent, false));
        }

        @Override
        public void onBindViewHolder(PackHolder holder, int position) {
            holder.image.setImageResource(packs.get(position).getStickerIcon());
            // Only the item whose position string equals selectedPosition shows its border; the
            // others stay INVISIBLE and keep their space.
            holder.border.setVisibility(selectedPosition.equals(String.valueOf(position)) ? View.VISIBLE : View.INVISIBLE);
            // A new listener is bound on every bind, carrying that item's position.
            holder.image.setOnClickListener(new PositionClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return packs.size();
        }
    }
}
