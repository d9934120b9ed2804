package app.adapters;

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
        AppClickListener.openStorePage(this.adapter.context, this.adapter.applications.get(this.position).getPackageName());
    }
}
