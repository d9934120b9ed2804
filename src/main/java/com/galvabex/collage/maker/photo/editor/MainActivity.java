package com.galvabex.collage.maker.photo.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AppGridAdapter;
import app.adapters.AppRecyclerAdapter;
import app.res.ViewIds;

import com.galvabex.collage.maker.photo.editor.activity.collage_photo.ImageSelectForCollageActivity;
import com.galvabex.collage.maker.photo.editor.activity.editor_photo.ImageSelectionForEditorActivity;
import com.galvabex.collage.maker.photo.editor.activity.gallery_photo.My_Album_Activity;
import com.galvabex.collage.maker.photo.editor.utils.CollageDataProvider;
import com.judas.reaching.velvet.R;
import com.smartapps.lib.MainPackage.MoreApps;

/**
 * The start screen: a collage of up to nine photos, the editor for one, and My Album. Back asks
 * before leaving and shows the "more apps" grid.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The default "love" stickers and "lovered" patterns, where the sticker and pattern panels look.
        CollageDataProvider.copyStickerAssets(this);
        CollageDataProvider.copyPatternAssets(this);
        findViewById(R.id.btnCollage).setOnClickListener(v -> openPicker(ImageSelectForCollageActivity.class, "9"));
        findViewById(R.id.btnEditor).setOnClickListener(v -> openPicker(ImageSelectionForEditorActivity.class, "1"));
        findViewById(R.id.btnMyAlbum).setOnClickListener(v -> startActivity(new Intent(this, My_Album_Activity.class)));
        // The "more apps" row, the same list as the exit dialog's grid.
        RecyclerView moreAppList = findViewById(R.id.moreAppList);
        moreAppList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        moreAppList.setAdapter(new AppRecyclerAdapter(this, MoreApps.getApplications(this)));
    }

    /** The pickers read their limit from the "noOfImage" string extra. */
    private void openPicker(Class<?> picker, String noOfImage) {
        startActivity(new Intent(this, picker).putExtra("noOfImage", noOfImage));
    }

    @Override
    public void onBackPressed() {
        View view = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        GridView moreAppGrid = view.findViewById(ViewIds.moreAppGrid);
        moreAppGrid.setAdapter(new AppGridAdapter(this, MoreApps.getApplications(this)));
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_message)
                .setView(view)
                .setPositiveButton(R.string.home_exit, (dialog, which) -> finish())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
