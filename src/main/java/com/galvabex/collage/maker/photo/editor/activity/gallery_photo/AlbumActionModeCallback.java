/*
 * Runs the album grid's multi-select action mode. Creating the mode stores it on the activity,
 * resets the adapter's selection and inflates the album menu. Each check change updates the title
 * count and copies the state into the adapter. The delete and share items start the activity's
 * inner tasks, and ending the mode clears every checked flag and sets actionMode back to null.
 */
package com.galvabex.collage.maker.photo.editor.activity.gallery_photo;

import android.graphics.drawable.Drawable;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.judas.reaching.velvet.R;

class AlbumActionModeCallback implements AbsListView.MultiChoiceModeListener {
    final My_Album_Activity activity;

    AlbumActionModeCallback(My_Album_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Any other item id runs nothing, yet the method still returns true and reports the click
        // as handled.
        switch(item.getItemId()) {
            case R.id.menu_delete:
                this.activity.new DeleteImagesTask().execute();
                break;
            case R.id.menu_share:
                this.activity.new ShareImagesTask().execute();
        }

        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        this.activity.actionMode = mode;
        this.activity.adapter.initSelection();
        mode.getMenuInflater().inflate(R.menu.menu_album, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Every flag is reset here before clearSelection, so no checked state carries into the
        // next mode.
        for(int index = 0; index < this.activity.adapter.checkedItems.length; ++index) {
            this.activity.adapter.checkedItems[index] = false;
        }

        this.activity.adapter.clearSelection();
        this.activity.actionMode = null;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        Drawable backIcon = this.activity.getResources().getDrawable(R.drawable.ic_back);
        this.activity.getSupportActionBar().setHomeAsUpIndicator(backIcon);
        // The count comes from the grid itself, so three checked cells give the title "3
        // Selected".
        int checkedCount = this.activity.albumGrid.getCheckedItemCount();
        mode.setTitle(checkedCount + " Selected");
        this.activity.adapter.setItemChecked(position, checked);
        // pendingIndex keeps the last position toggled, whether it was checked or unchecked.
        this.activity.pendingIndex = position;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }
}
