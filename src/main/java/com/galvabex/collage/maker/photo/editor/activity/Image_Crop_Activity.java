/*
 * Lets the user crop the bitmap held in AppUtils.currentBitmap and hands the result back through
 * the static croppedBitmap field. onCreate installs the toolbar, then initViews sets up the
 * CropImageView (free aspect ratio, rectangular overlay) and the horizontal list. loadCrops must
 * come after initViews because it attaches the adapter to the RecyclerView that initViews looks
 * up. CropAdapter draws the entries from CollageDataProvider.getCropRatios and tints the one whose
 * index matches selectedPosition. A successful crop stores the bitmap, sets RESULT_OK and closes
 * the screen; a failed one only shows a toast.
 */
package com.galvabex.collage.maker.photo.editor.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvabex.collage.maker.photo.editor.model.Crop;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.galvabex.collage.maker.photo.editor.utils.CollageDataProvider;
import com.judas.reaching.velvet.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;

public class Image_Crop_Activity extends AppCompatActivity implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {
    /**
     * Written only by a successful crop; a caller that gets RESULT_OK must read the image from
     * here, since the result carries no Intent data.
     */
    public static Bitmap croppedBitmap;
    Activity activity = this;
    LinearLayoutManager layoutManager;
    CropAdapter adapter;
    Button cropButton;
    CropImageView cropView;
    RecyclerView cropList;
    ArrayList<Crop> crops = new ArrayList<>();
    int defaultColor = R.color.white;
    int selectedColor = R.color.selected_color;
    /**
     * Index of the highlighted entry kept as a decimal string; "" means none is highlighted, and
     * the starting "0" highlights the first entry on first display.
     */
    String selectedPosition = "0";

    /**
     * Reads selectedPosition and the color ids straight from the enclosing activity, so changing
     * them there takes effect on the next rebind.
     */
    public class CropAdapter extends RecyclerView.Adapter<CropAdapter.CropViewHolder> {
        final Image_Crop_Activity activity = Image_Crop_Activity.this;
        ArrayList<Crop> crops;
        Context context;

        public class CropViewHolder extends RecyclerView.ViewHolder {
            ImageView cropIcon;
            TextView cropLabel;
            LinearLayout border;

            public CropViewHolder(View itemView) {
                super(itemView);
                this.cropIcon = (ImageView) itemView.findViewById(R.id.cropImage);
                this.cropLabel = (TextView) itemView.findViewById(R.id.cropText);
                this.border = (LinearLayout) itemView.findViewById(R.id.border);
            }
        }

        public CropAdapter(Context context, ArrayList<Crop> crops) {
            this.crops = crops;
            this.context = context;
        }

        /**
         * With selectedPosition "2", row 2 gets selectedColor on both icon and label and every
         * other row gets defaultColor; a non-empty, non-numeric value would make Integer.parseInt
         * throw here. Each bind attaches a fresh RatioClickListener carrying this row's position.
         */
        public void onBindViewHolder(CropViewHolder holder, int position) {
            if (Image_Crop_Activity.this.selectedPosition.equals("")) {
                holder.cropIcon.setColorFilter(ContextCompat.getColor(Image_Crop_Activity.this.getApplicationContext(), Image_Crop_Activity.this.defaultColor));
                holder.cropLabel.setTextColor(ContextCompat.getColor(Image_Crop_Activity.this.getApplicationContext(), R.color.white));
            } else if (position == Integer.parseInt(Image_Crop_Activity.this.selectedPosition)) {
                holder.cropIcon.setColorFilter(ContextCompat.getColor(Image_Crop_Activity.this.getApplicationContext(), Image_Crop_Activity.this.selectedColor));
                holder.cropLabel.setTextColor(ContextCompat.getColor(Image_Crop_Activity.this.getApplicationContext(), Image_Crop_Activity.this.selectedColor));
            } else {
                holder.cropIcon.setColorFilter(ContextCompat.getColor(Image_Crop_Activity.this.getApplicationContext(), Image_Crop_Activity.this.defaultColor));
                holder.cropLabel.setTextColor(ContextCompat.getColor(Image_Crop_Activity.this.getApplicationContext(), Image_Crop_Activity.this.defaultColor));
            }
            holder.cropIcon.setImageResource(this.crops.get(position).getImage());
            holder.cropLabel.setText(this.crops.get(position).getText());
            holder.border.setOnClickListener(new RatioClickListener(this, position));
        }

        public int getItemCount() {
            return this.crops.size();
        }

        public CropViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CropViewHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_crop, parent, false));
        }
    }

    /**
     * Must run after setContentView, since every view is found by id in the inflated layout.
     * Guidelines appear only while the overlay is touched, and this activity receives both the
     * image-load and the crop-complete callbacks.
     */
    private void initViews() {
        this.cropList = (RecyclerView) findViewById(R.id.recyclerView_crop);
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.cropList.setLayoutManager(this.layoutManager);
        this.cropButton = (Button) findViewById(R.id.txtCrop);
        this.cropView = (CropImageView) findViewById(R.id.cropImageView);
        this.cropView.setFixedAspectRatio(false);
        this.cropView.setShowCropOverlay(true);
        this.cropView.setGuidelines(CropImageView.Guidelines.ON_TOUCH);
        this.cropView.setCropShape(CropImageView.CropShape.RECTANGLE);
        this.cropView.setOnSetImageUriCompleteListener(this);
        this.cropView.setOnCropImageCompleteListener(this);
        this.cropView.setImageBitmap(AppUtils.currentBitmap);
        this.cropButton.setOnClickListener(new CropButtonListener(this));
    }

    /**
     * setSupportActionBar must come first or getSupportActionBar returns null; the bar's own title
     * is emptied and the text goes into the layout's txtToolbarTitle view instead.
     */
    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.txtToolbarTitle)).setText("Crop Image");
    }

    /**
     * The list field is replaced by the provider's list and a new adapter is built around it, so
     * the adapter and the activity share one list object.
     */
    private void loadCrops() {
        this.crops.clear();
        this.crops = CollageDataProvider.getCropRatios();
        this.adapter = new CropAdapter(getApplicationContext(), this.crops);
        this.cropList.setAdapter(this.adapter);
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        if (error != null) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this.activity);
            alert.setMessage(getResources().getString(R.string.sdcard_error));
            alert.setPositiveButton("Ok", new CropCancelListener(this));
            alert.setCancelable(false);
            alert.show();
        }
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // A null error takes the success path. For OVAL crops the image first goes through
        // toOvalBitmap before it is stored.
        if (result.getError() == null) {
            croppedBitmap = this.cropView.getCropShape() == CropImageView.CropShape.OVAL ? com.theartofdev.edmodo.cropper.CropImage.toOvalBitmap(result.getBitmap()) : result.getBitmap();
            // The bitmap is stored before finish so it is ready when the caller receives the
            // result.
            setResult(RESULT_OK);
            finish();
            return;
        }
        // On failure the screen stays open and croppedBitmap keeps whatever value it had before.
        Toast.makeText(this.activity, "Image crop failed.", Toast.LENGTH_SHORT).show();
    }

    /**
     * No setResult is called here, so the caller sees the default canceled result and
     * croppedBitmap is left unchanged.
     */
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        setupToolbar();
        initViews();
        loadCrops();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return false;
        }
    }
}
