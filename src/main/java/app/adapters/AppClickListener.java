/*
 * Handles a tap on one app tile of the grid adapter by opening that app's store page. The static
 * helper is shared: the recycler adapter's listener calls it too, so both lists open the store the
 * same way.
 */
package app.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AppClickListener implements View.OnClickListener {
    final AppGridAdapter adapter;
    final int position;

    AppClickListener(AppGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Opens the app's store page, or its web page when no store app is installed.
     */
    public void onClick(View v) {
        openStorePage(this.adapter.context, this.adapter.applications.get(this.position).getPackageName());
    }

    /**
     * If nothing can handle the market: scheme, startActivity throws ActivityNotFoundException and
     * the https store page opens instead. A failure of that second start is not caught here.
     */
    static void openStorePage(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
