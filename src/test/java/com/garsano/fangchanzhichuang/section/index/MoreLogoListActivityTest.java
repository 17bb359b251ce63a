/*
 * Robolectric tests for the brand list screen, run against TestBackend. Expected names and ids
 * come from Data.load(), and each test checks the screen against that list. setUp builds the
 * activity and waits for the first page of 10 brands. rows() leaves out the pull header. pullUp()
 * scrolls to the end and sends a made-up finger drag upward, which starts loading the next page.
 * While that page loads, the footer indicator, the list widget's second child, is visible. The
 * tests cover paging, a failed page, reload on resume, and the tap from a brand to its apartments
 * and on to one apartment's detail.
 */
package com.garsano.fangchanzhichuang.section.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.TestBackend;
import com.garsano.fangchanzhichuang.general.widget.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.Data;

@RunWith(RobolectricTestRunner.class)
public class MoreLogoListActivityTest {

    /**
     * Loaded again for each test instance. Expectations are read from it by index.
     */
    private final Data data = Data.load();
    private ActivityController<MoreLogoListActivity> controller;
    private PullToRefreshListView ptr;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        controller = Robolectric.buildActivity(MoreLogoListActivity.class).setup();
        ptr = (PullToRefreshListView) controller.get().findViewById(R.id.ptr_listView);
        list = ptr.getRefreshableView();
        // The first page is 10 brands, plus the header row.
        TestBackend.waitFor(() -> rows() == 10);
    }

    /** Brand rows shown (the list's first row is the pull-down header). */
    private int rows() {
        // Adapter count minus the header gives the number of brand rows.
        return list.getAdapter().getCount() - 1;
    }

    private String text(ListView listView, int position, int id) {
        View row = listView.getAdapter().getView(position, null, listView);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Scrolls to the end and drags the list up by a finger. */
    private void pullUp() {
        // Selecting the last row puts the list at its end, so the drag counts as a pull-up. Idling
        // lets the layout settle before the drag.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        float y = ptr.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger goes down at mid-height, moves up 100 then 300 pixels, and lifts there.
        float[] ys = {y, y - 100, y - 300, y - 300};
        for (int i = 0; i < actions.length; i++) {
            // Arguments are downTime, eventTime, action, x, y and metaState, with events 20 ms
            // apart.
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 10, ys[i], 0));
        }
    }

    @Test
    public void showsTheFirstTenBrands() {
        assertEquals("品牌展示", ((TextView) controller.get().findViewById(R.id.title_name)).getText().toString());
        for (int i = 0; i < 10; i++) {
            // Row i + 1 holds brand i because of the header.
            assertEquals(data.brands.get(i).name, text(list, i + 1, R.id.tvName));
        }
    }

    @Test
    public void pullUpAppendsTheNextPageAndStopsOnTheLast() throws Exception {
        pullUp();
        // After the second page the list holds every brand in the data.
        TestBackend.waitFor(() -> rows() == data.brands.size());
        assertEquals(data.brands.get(10).name, text(list, 11, R.id.tvName));

        pullUp();
        // the last page is shown: the drag starts no load (the footer indicator stays hidden)
        assertEquals(View.GONE, ptr.getChildAt(1).getVisibility());
    }

    @Test
    public void failedPullUpEndsThePullAndAsksForThatPageAgain() throws Exception {
        // With the backend down, the pull-up request fails.
        TestBackend.stop();
        pullUp();
        // A hidden footer shows the failed pull has ended.
        TestBackend.waitFor(() -> ptr.getChildAt(1).getVisibility() == View.GONE);
        TestBackend.start();
        // The next drag must ask for the same second page again. Row 11 holding brand 10 shows no
        // page was skipped.
        pullUp();
        TestBackend.waitFor(() -> rows() == data.brands.size());
        assertEquals(data.brands.get(10).name, text(list, 11, R.id.tvName));
    }

    @Test
    public void resumeReloadsFromTheFirstPage() throws Exception {
        pullUp();
        TestBackend.waitFor(() -> rows() == data.brands.size());
        // A pause and resume reloads the list from page one and drops the appended page.
        controller.pause().resume();
        TestBackend.waitFor(() -> rows() == 10);
        assertEquals(data.brands.get(0).name, text(list, 1, R.id.tvName));
    }

    @Test
    public void tapOpensTheBrandsApartmentsAndTheirDetail() throws Exception {
        // Brand index 2 sits at list position 3, after the header.
        Data.Brand brand = data.brands.get(2);
        list.performItemClick(null, 3, 0);
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(BrandedListActivity.class.getName(), intent.getComponent().getClassName());
        // The -1 default makes a missing "brandId" extra fail the check.
        assertEquals(brand.id, intent.getLongExtra("brandId", -1));

        BrandedListActivity brandList = Robolectric.buildActivity(BrandedListActivity.class, intent).setup().get();
        ListView apartments = (ListView) brandList.findViewById(R.id.lv_branded_list);
        List<Data.Apartment> expected = new ArrayList<>();
        // The expected apartments are the brand's own, in data order.
        for (Data.Apartment a : data.apartments) {
            if (a.brandId == brand.id) expected.add(a);
        }
        TestBackend.waitFor(() -> apartments.getAdapter().getCount() == expected.size());
        assertEquals(brand.name, ((TextView) brandList.findViewById(R.id.title_name)).getText().toString());
        // This list has no header, so position i matches apartment i.
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i).title, text(apartments, i, R.id.tv_title));
            assertEquals(expected.get(i).rental + "元/月", text(apartments, i, R.id.tv_rent));
        }

        // Position 1 is the brand's second apartment. Its id goes out as "houseId".
        apartments.performItemClick(null, 1, 0);
        Intent detail = shadowOf(brandList).getNextStartedActivity();
        assertEquals(BrandedListActivity.class.getPackage().getName() + ".BrandedResidenceDetailActivity",
                detail.getComponent().getClassName());
        assertEquals(expected.get(1).id, detail.getLongExtra("houseId", 0));
    }
}
