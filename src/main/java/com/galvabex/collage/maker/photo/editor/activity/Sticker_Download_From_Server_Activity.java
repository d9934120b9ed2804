/*
 * Fills the header from the matching entry in CollageDataProvider's sticker list, and the download
 * button starts a background task. The task streams the zip into the cache directory with percent
 * progress, unpacks it, and always deletes the zip. The UI steps drive a non-cancelable progress
 * dialog whose running and failed button rows swap when a download fails. The dialog's four
 * buttons go to separate listener classes that each receive this activity.
 */
package com.galvabex.collage.maker.photo.editor.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galvabex.collage.maker.photo.editor.model.StickerData;
import com.galvabex.collage.maker.photo.editor.utils.AppUtils;
import com.galvabex.collage.maker.photo.editor.utils.CollageDataProvider;
import com.judas.reaching.velvet.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Shows one sticker pack (the "stickerdirectoryname" extra), downloads NAME.zip from the sticker
 * server and unpacks it into filesDir/stickers/NAME, then returns RESULT_OK with the caller's extras.
 */
public class Sticker_Download_From_Server_Activity extends AppCompatActivity {
    String stickerDirectoryName;
    DownloadTask downloadTask;
    Dialog progressDialog;
    View blurLayout;
    ProgressBar progressBar;
    TextView statusText;
    /**
     * Button rows of the dialog; onPreExecute and onPostExecute show one and hide the other.
     */
    View runningButtons, failedButtons;

    class DownloadTask extends AsyncTask<Void, Integer, Boolean> {
        /**
         * Set while a download runs; cleared when it finishes or is cancelled.
         */
        boolean isDownloading;

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background work and resets the dialog for a first
            // attempt or a retry.
            isDownloading = true;
            progressBar.setProgress(0);
            statusText.setText("Downloading...");
            runningButtons.setVisibility(View.VISIBLE);
            failedButtons.setVisibility(View.GONE);
            blurLayout.setVisibility(View.VISIBLE);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // The zip goes to the cache directory under the pack's name, so a retry overwrites it.
            File zipFile = new File(getCacheDir(), stickerDirectoryName + ".zip");
            byte[] buffer = new byte[8192];
            try {
                URLConnection connection = new URL(AppUtils.serverUrl(Sticker_Download_From_Server_Activity.this) + stickerDirectoryName + ".zip").openConnection();
                // getContentLength is -1 when the server sends no length, and then no progress is
                // published.
                long total = connection.getContentLength(), done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zipFile)) {
                    // done counts the bytes before this chunk, so the percentage uses done + k.
                    // Example: with a total of 4,000,000 and 2,000,000 written, the progress is
                    // 50.
                    for (int k; (k = in.read(buffer)) != -1; done += k) {
                        if (isCancelled()) {
                            // A cancelled task stops at the next chunk. AsyncTask then calls
                            // onCancelled instead of onPostExecute, and the finally block still
                            // deletes the partial zip.
                            return false;
                        }
                        out.write(buffer, 0, k);
                        if (total > 0) {
                            // Multiplies before dividing, in long arithmetic, so small ratios do
                            // not truncate to zero and large files do not overflow an int.
                            publishProgress((int) ((done + k) * 100 / total));
                        }
                    }
                }
                // Runs after try-with-resources has closed the output stream, so the zip is fully
                // written before it is read.
                AppUtils.unzip(new FileInputStream(zipFile), new File(getFilesDir(), "stickers/" + stickerDirectoryName));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, whether network, file or unzip, returns false, which switches the
                // dialog to the failed row.
                return false;
            } finally {
                // Runs on success, failure and cancel alike, after unzip has read the file.
                zipFile.delete();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            progressBar.setProgress(values[0]);
            statusText.setText(values[0] + "%");
        }

        @Override
        protected void onPostExecute(Boolean done) {
            isDownloading = false;
            // Success dismisses the dialog and closes the screen. Failure keeps the dialog open
            // with the failed row showing.
            if (done) {
                AppUtils.dismissDialogSafely(progressDialog);
                setResult(RESULT_OK, getIntent());
                finish();
            } else {
                statusText.setText("Download failed");
                runningButtons.setVisibility(View.GONE);
                failedButtons.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Resets the UI after a cancel; it does not itself cancel the task.
         */
        void handleCancel() {
            isDownloading = false;
            AppUtils.dismissDialogSafely(progressDialog);
            blurLayout.setVisibility(View.GONE);
            Toast.makeText(Sticker_Download_From_Server_Activity.this, "Download cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    void startDownload() {
        // A new task is made for each attempt, because an AsyncTask can be executed only once.
        downloadTask = new DownloadTask();
        downloadTask.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_download);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        stickerDirectoryName = getIntent().getStringExtra("stickerdirectoryname");
        // A null or unknown name matches no entry and leaves the header at the layout's defaults.
        for (StickerData sticker : CollageDataProvider.getStickers()) {
            if (sticker.getStickerDirectoryName().equals(stickerDirectoryName)) {
                ((TextView) findViewById(R.id.txtToolbarTitle)).setText(sticker.getStickerName());
                ((ImageView) findViewById(R.id.imgStickerBanner)).setImageResource(sticker.getStickerBanner());
                ((TextView) findViewById(R.id.txtStickerDetails)).setText(sticker.getStickerDiscription());
            }
        }
        blurLayout = findViewById(R.id.blurLayout);
        findViewById(R.id.btnDownload).setOnClickListener(v -> startDownload());

        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.dialog_sticker_download);
        // Back and outside touches cannot close it, so it closes only through its buttons or a
        // finished download.
        progressDialog.setCancelable(false);
        // These views belong to the dialog's layout, so they are looked up on the dialog, not on
        // the activity.
        progressBar = progressDialog.findViewById(R.id.progressDownload);
        statusText = progressDialog.findViewById(R.id.txtDownloadStatus);
        runningButtons = progressDialog.findViewById(R.id.llDownloadRunning);
        failedButtons = progressDialog.findViewById(R.id.llDownloadFailed);
        progressDialog.findViewById(R.id.btnDownloadCancel).setOnClickListener(new DownloadCancelClickListener(this));
        progressDialog.findViewById(R.id.btnDownloadHide).setOnClickListener(new DownloadHideClickListener(this));
        progressDialog.findViewById(R.id.btnDownloadRetry).setOnClickListener(new DownloadRetryClickListener(this));
        progressDialog.findViewById(R.id.btnDownloadClose).setOnClickListener(new DownloadDismissClickListener(this));
    }
}
