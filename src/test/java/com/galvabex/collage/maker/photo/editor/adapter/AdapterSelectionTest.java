/*
 * Drives the collage grid screen and the more-apps adapters under Robolectric, and checks what
 * they show and which intents they start. The first test builds the grid screen from two generated
 * PNG paths and switches tabs. After each selection it uses a Check strategy to confirm that only
 * the chosen item of the visible list is marked, by tint, text colour or border. The second test
 * clicks app entries of both adapters and reads the started intents, first with any intent
 * accepted and then with only resolvable ones. The looper is idled after each tab switch or click
 * so posted work finishes before assertions read views.
 */
package com.galvabex.collage.maker.photo.editor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvabex.collage.maker.photo.editor.TestDevice;
import com.galvabex.collage.maker.photo.editor.activity.collage_photo.Photo_Collage_Grid_Activity;
import com.google.android.material.tabs.TabLayout;
import com.judas.reaching.velvet.R;
import com.smartapps.lib.models.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.AppGridAdapter;
import app.adapters.AppRecyclerAdapter;
import app.res.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdapterSelectionTest {

    /**
     * Runs every task already due on the paused main looper, so list binding, layout and posted
     * click handling have run before the next assertion reads the views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a down and an up at the item's centre through the list's own touch dispatch, so a
     * handler driven by touch events on the list is exercised instead of the item's click
     * listener. The item's left and top are relative to the list, which is the coordinate space
     * the list expects. Both events share one timestamp and carry no meta state.
     */
    private static void tap(RecyclerView list, View item) {
        long now = SystemClock.uptimeMillis();
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            list.dispatchTouchEvent(event);
            // Returns the pooled event once the list has handled it; the next pass obtains a fresh
            // one.
            event.recycle();
        }
    }

    @Test
    public void collageScreenListsMarkTheTappedItemOnly() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick_" + i + ".png");
            TestDevice.writePng(file, 80, 60, Color.rgb(200, 40 * i, 90));
            paths.add(file.getAbsolutePath());
        }
        // The extra key must match what the grid activity reads; the two 80x60 images differ only
        // in their green channel (0 and 40).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Photo_Collage_Grid_Activity.class)
                .putStringArrayListExtra("selectedImgList", paths);
        Activity screen = Robolectric.buildActivity(Photo_Collage_Grid_Activity.class, intent).setup().visible().get();
        idle();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);

        tabs.getTabAt(0).select();
        idle();
        RecyclerView collages = screen.findViewById(R.id.collageList);
        // Before any click the first collage is the marked one.
        assertMarked(collages, 0, COLLAGE);
        ViewGroup frame = screen.findViewById(R.id.mainFrame);
        // Keeps the grid view now in the frame so the check below can prove that a new grid
        // replaced it after the click.
        View grid = frame.getChildAt(0);
        // Clicks the third attached child; assertMarked compares by adapter position, so the check
        // below expects that child to be at position 2.
        collages.getChildAt(2).performClick();
        idle();
        assertMarked(collages, 2, COLLAGE);
        assertNotSame(grid, frame.getChildAt(0));

        tabs.getTabAt(1).select();
        idle();
        RecyclerView ratios = screen.findViewById(R.id.ratioList);
        assertMarked(ratios, 0, RATIO);
        // Ratio items are reached with real touch events on the list instead of performClick.
        tap(ratios, ratios.getChildAt(3));
        idle();
        assertMarked(ratios, 3, RATIO);

        // Tab index 3 holds the filter list; tab 2 is not exercised.
        tabs.getTabAt(3).select();
        idle();
        RecyclerView filters = screen.findViewById(R.id.filterList);
        assertMarked(filters, 0, FILTER);
        // The click goes to the filter thumbnail inside the item, not to the item view itself.
        filters.getChildAt(1).findViewById(R.id.imgFilter).performClick();
        idle();
        assertMarked(filters, 1, FILTER);
    }

    /**
     * Checks only the children the list has attached, so items scrolled out of view are never
     * asserted. Each child is judged by its adapter position, not its child index.
     */
    private static void assertMarked(RecyclerView list, int selected, Check check) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            check.item(item, list.getChildAdapterPosition(item) == selected);
        }
    }

    /**
     * One assertion strategy per list kind, told for each attached item whether it should look
     * selected.
     */
    interface Check {
        void item(View item, boolean selected);
    }

    /**
     * Builds the expected SRC_ATOP filter from the resolved colour resource and compares it by
     * equals with the image's current filter, so both colour and mode must match.
     */
    private static void assertTint(View item, int id, int colour) {
        assertEquals(new PorterDuffColorFilter(ContextCompat.getColor(item.getContext(), colour), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) item.findViewById(id)).getColorFilter());
    }

    private static final Check COLLAGE = (item, selected) ->
            assertTint(item, R.id.imageView, selected ? R.color.collage_selected_color : R.color.collage_unselected_color);
    /**
     * Ratio items must agree in two places: the icon tint and the label's text colour come from
     * the same resource.
     */
    private static final Check RATIO = (item, selected) -> {
        int colour = selected ? R.color.selected_color : R.color.unselected_color;
        assertTint(item, R.id.imageView, colour);
        assertEquals(ContextCompat.getColor(item.getContext(), colour), ((TextView) item.findViewById(R.id.textRatio)).getCurrentTextColor());
    };
    /**
     * Unselected filter items must hide the border with INVISIBLE, not GONE, so this check fails
     * if the border is collapsed instead.
     */
    private static final Check FILTER = (item, selected) ->
            assertEquals(selected ? View.VISIBLE : View.INVISIBLE, item.findViewById(R.id.border).getVisibility());

    @Test
    public void moreAppsOpenTheStorePageOrElseItsWebPage() {
        // A bare activity is enough here. Its shadow records each started intent, and
        // getNextStartedActivity takes them off in order, so each assertion reads the intent of
        // the click just before it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Application> apps = Arrays.asList(new Application("One", null, "com.example.one"),
                new Application("Two", null, "com.example.two"));
        FrameLayout parent = new FrameLayout(activity);

        // Position 1 is "Two", so the grid adapter must bind by position.
        View cell = new AppGridAdapter(activity, apps).getView(1, null, parent);
        assertEquals("Two", ((TextView) cell.findViewById(ViewIds.txtAppName)).getText().toString());
        cell.performClick();
        assertEquals(Uri.parse("market://details?id=com.example.two"), shadowOf(activity).getNextStartedActivity().getData());

        AppRecyclerAdapter recycler = new AppRecyclerAdapter(activity, apps);
        AppRecyclerAdapter.AppViewHolder holder = recycler.onCreateViewHolder(parent, 0);
        recycler.onBindViewHolder(holder, 0);
        assertEquals("One", ((TextView) holder.itemView.findViewById(ViewIds.name)).getText().toString());
        holder.itemView.findViewById(ViewIds.imgFront).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.one"), shadowOf(activity).getNextStartedActivity().getData());

        // No store app: only a browser takes the web page.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // From here the shadow application starts only intents that something resolves. Nothing
        // handles market links, so the store intent cannot start, while the https page resolves
        // through the browser registered below.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.one"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        holder.itemView.findViewById(ViewIds.imgFront).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // A fresh grid adapter must fall back to the same web page as the recycler one.
        new AppGridAdapter(activity, apps).getView(0, null, parent).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
