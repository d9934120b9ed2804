/*
 * Displays the saved image with Glide. Share sends the file through a FileProvider content URI,
 * and home goes back to the start screen. showNativeAd and loadBannerAd are package-private so
 * other classes in this package can call them, and onDestroy releases the native ad and, if it was
 * created, the banner.
 */
package com.galvabex.collage.maker.photo.editor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.galvabex.collage.maker.photo.editor.MainActivity;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.judas.reaching.velvet.R;

import java.io.File;

/**
 * Shows the saved image (its path under AppUtils.storePathKey) with share and home. The native ad
 * is tried first; when it fails, the banner is loaded instead.
 */
public class Photo_Share_Activity extends AppCompatActivity implements View.OnClickListener {
    String imagePath;
    NativeAd nativeAd;
    NativeAdLayout nativeAdLayout;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_share);
        // Share builds a File from this path, and new File throws on a null path.
        imagePath = getIntent().getStringExtra(AppUtils.storePathKey);
        Glide.with(this).load(imagePath).into((ImageView) findViewById(R.id.imgSaved));
        findViewById(R.id.btnShare).setOnClickListener(this);
        findViewById(R.id.btnHome).setOnClickListener(this);

        nativeAdLayout = findViewById(R.id.native_ad_container);
        nativeAd = new NativeAd(this, "");
        nativeAd.setAdListener(new FacebookNativeAdListener(this));
        nativeAd.loadAd();
    }

    void showNativeAd() {
        // Hides the banner container so only the native ad shows.
        findViewById(R.id.adContainerLayout).setVisibility(View.GONE);
        nativeAdLayout.setVisibility(View.VISIBLE);
    }

    void loadBannerAd() {
        adView = findViewById(R.id.adView);
        adView.setAdListener(new ShareAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnShare) {
            // The content URI comes from the FileProvider with this authority, which has to match
            // the provider declared in the manifest. The read-grant flag lets the chosen app open
            // the file.
            Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*")
                    .putExtra(Intent.EXTRA_TEXT, AppUtils.shareText)
                    .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.galvabex.collage.maker.photo.editor.provider", new File(imagePath)))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
        } else if (view.getId() == R.id.btnHome) {
            // CLEAR_TOP removes any activities above an existing MainActivity in the task instead
            // of stacking another copy on top.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

    @Override
    protected void onDestroy() {
        nativeAd.destroy();
        // adView is assigned only once loadBannerAd has run, so it can still be null here.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
