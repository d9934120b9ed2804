/*
 * On click, when the network check passes, it builds a non-cancelable custom progress dialog,
 * shows the blur overlay, stores the dialog's views in the activity's fields and starts a new
 * DownloadTask. Otherwise it only shows a toast. The cancel and done buttons get listeners that
 * hold this object and reach the activity through it, so they act on whatever dialog and task
 * those fields hold when clicked.
 */
package com.galvabex.collage.maker.photo.editor.activity.collage_photo;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.galvabex.collage.maker.photo.editor.utils.CollageDataProvider;
import com.judas.reaching.velvet.R;

class ProgressDialogClickListener implements View.OnClickListener {

    final Photo_Collage_Grid_Activity activity;

    ProgressDialogClickListener(Photo_Collage_Grid_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (CollageDataProvider.isNetworkAvailable(activity)) {

            // Each click makes a new Dialog and overwrites downloadDialog. All view fields are
            // assigned before the task is created and executed.
            activity.downloadDialog = new Dialog(activity.activity,
                    R.style.Custom_Dialog);
            activity.downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            activity.downloadDialog
                    .setContentView(R.layout.layout_progrees1);
            activity.downloadDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            activity.downloadDialog.show();
            activity.downloadOverlay = activity.activity
                    .findViewById(R.id.blur_layout);
            activity.downloadOverlay.setVisibility(View.VISIBLE);

            activity.downloadDialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // With cancel and outside-touch closing both turned off, the back key and taps outside
            // do not close the dialog, leaving the buttons wired below as the way to close it
            // here.
            activity.downloadDialog.setCancelable(false);
            activity.downloadDialog.setCanceledOnTouchOutside(false);

            // The dialog was already shown above, so this show runs only if it is not showing by
            // this point.
            if (!activity.downloadDialog.isShowing()) {
                activity.downloadDialog.show();
            }
            activity.downloadingLayout = activity.downloadDialog
                    .findViewById(R.id.llProgress);
            activity.doneLayout = activity.downloadDialog
                    .findViewById(R.id.llDone);

            activity.downloadProgressBar = activity.downloadDialog
                    .findViewById(R.id.progressBar);
            activity.progressPercentText = activity.downloadDialog
                    .findViewById(R.id.txtProgress);
            activity.cancelButton = activity.downloadDialog
                    .findViewById(R.id.txtCancel);
            activity.doneButton = activity.downloadDialog
                    .findViewById(R.id.txtDone);
            activity.downloadedText = activity.downloadDialog
                    .findViewById(R.id.txtDownloadedText);

            // The bar starts indeterminate, so it animates without a percentage.
            activity.downloadProgressBar.setIndeterminate(true);
            activity.cancelButton.setOnClickListener(new ProgressCancelClickListener(this));
            activity.doneButton.setOnClickListener(new ProgressDoneClickListener(this));

            // A new task object is created on every click and stored in downloadTask, the field
            // the cancel listener reads to decide between stopping the task and closing the
            // dialog.
            activity.downloadTask = activity.new DownloadTask();
            activity.downloadTask.execute();
        } else {

            // Without a network connection, no dialog, overlay or task is created.
            Toast.makeText(activity, "Please check your internet connection !",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
