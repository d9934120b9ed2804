package app.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AdClickListener implements View.OnClickListener {
    final AppRecyclerAdapter adapter;
    final int position;

    AdClickListener(AppRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Opens the app's store page, or its web page when no store app is installed.
     */
    public void onClick(View v) {
        String packageName = this.adapter.applications.get(this.position).getPackageName();
        try {
            this.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            this.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
