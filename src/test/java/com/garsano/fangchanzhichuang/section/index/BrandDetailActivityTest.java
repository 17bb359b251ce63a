/*
 * Opens BrandDetailActivity for store 1 against the shared StubServer. It checks the rendered
 * store fields, the auto-advancing picture pager, the recommended strip, the more link into
 * BrandedResidenceActivity and the title bar that fades in on scroll. open blocks until the title
 * text arrives, so every test starts with the store loaded. ClockSleepShadow is installed for all
 * tests through @Config.
 */
package com.garsano.fangchanzhichuang.section.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Store 1 of data.json: 魔方公寓·中山路店 in 阳光城 (思明区), apartments 1-7, recommended 1, 2, 3. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClockSleepShadow.class)
public class BrandDetailActivityTest {
    private ActivityController<BrandDetailActivity> controller;
    private BrandDetailActivity activity;

    @Before
    public void open() throws Exception {
        TestBackend.start();
        // setup takes the activity through create, start and resume, with storeId 1 as its only
        // extra.
        controller = Robolectric.buildActivity(BrandDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class).putExtra("storeId", 1L)).setup();
        activity = controller.get();
        // A non-empty tv_title means the store request has completed and the views are filled.
        TestBackend.waitFor(() -> text(R.id.tv_title).length() > 0);
    }

    @After
    public void close() {
        // Only the controller from open is destroyed; activities built inside tests are not.
        controller.destroy();
    }

    @Test
    public void moreBeforeTheStoreHasLoadedOpensNothing() throws Exception {
        // With the address dead, the second activity never gets its store, so a tap on more must
        // start nothing. The next test's open calls start again, which restores the URL.
        TestBackend.stop();
        activity = Robolectric.buildActivity(BrandDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class).putExtra("storeId", 1L)).setup().get();
        activity.findViewById(R.id.tv_more).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStoreFromTheData() {
        assertEquals("魔方公寓·中山路店", text(R.id.tv_title));
        assertEquals("思明区-阳光城", text(R.id.tv_location));
        assertEquals("1875", text(R.id.tv_rent));
        assertEquals("7套户型", text(R.id.tv_num));
        assertEquals("35-96m\u00B2", text(R.id.tv_berryGG));
        assertEquals("思明区中山路124号", text(R.id.tv_address));
        // facilities "0,2,3,4,14,21"
        GridView grid = activity.findViewById(R.id.gridview_brandedList);
        String[] names = {"热水器", "冰箱", "电视", "空调", "WIFI", "智能门锁"};
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.tv_name)).getText().toString());
        }
    }

    @Test
    public void picturesAdvanceOnTheirOwn() throws Exception {
        // The pager shows 1/3 right after load. Advancing the looper clock by 2 s lets its timer
        // fire, and waitFor covers the page change landing a little later.
        assertEquals("1/3", text(R.id.tvpage));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestBackend.waitFor(() -> text(R.id.tvpage).equals("2/3"));
    }

    @Test
    public void recommendedLayoutOpensItsDetail() throws Exception {
        ViewGroup list = activity.findViewById(R.id.horizon_listview);
        // There is one child per recommended apartment (1, 2, 3), so the second child must carry
        // houseId 2.
        TestBackend.waitFor(() -> list.getChildCount() == 3);
        View second = list.getChildAt(1);
        // Down and up at the centre of the second child, in the list's coordinates, form a tap
        // that the list's own click handling resolves to that child.
        float x = second.getLeft() + second.getWidth() / 2f;
        float y = second.getTop() + second.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrandedResidenceDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2L, started.getLongExtra("houseId", 0));
    }

    @Test
    public void moreListsTheStoresApartments() throws Exception {
        activity.findViewById(R.id.tv_more).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrandedResidenceActivity.class.getName(), started.getComponent().getClassName());

        BrandedResidenceActivity list = Robolectric.buildActivity(BrandedResidenceActivity.class, started).setup().get();
        ListView listView = list.findViewById(R.id.lv_list);
        TestBackend.waitFor(() -> listView.getAdapter().getCount() == 7);
        assertEquals("魔方公寓·中山路店", ((TextView) list.findViewById(R.id.title_name)).getText().toString());
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("魔方公寓 阳光城 1室0厅", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        // Position 6 is the seventh and last row, which is apartment 7.
        listView.performItemClick(row, 6, 6);
        assertEquals(7L, shadowOf(list).getNextStartedActivity().getLongExtra("houseId", 0));

        // store 18: apartment 64 has no picture; a reused row showing 61's picture gets the placeholder
        BrandedResidenceActivity store18 = Robolectric.buildActivity(BrandedResidenceActivity.class,
                new Intent(started).putExtra("storeId", 18L)).setup().get();
        // The new intent copies started's extras and only swaps in storeId 18.
        ListView apartments = store18.findViewById(R.id.lv_list);
        // Four rows are laid out. The next wait holds until row 0's picture is loaded, which shows
        // because its drawable is no longer the wutu resource.
        TestBackend.waitFor(() -> apartments.getChildCount() == 4);
        View reused = apartments.getChildAt(0);
        ImageView picture = reused.findViewById(R.id.iv_pic);
        TestBackend.waitFor(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.wutu);
        // Row 0's view is passed back as convertView for position 3, apartment 64, which has no
        // picture. The adapter must reset the image to wutu instead of keeping apartment 61's.
        apartments.getAdapter().getView(3, reused, apartments);
        assertEquals(R.drawable.wutu, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void scrollingFadesTheTitleBarIn() {
        View bar = activity.findViewById(R.id.ll_title);
        View pager = activity.findViewById(R.id.index_ViewPager);
        View scroll = activity.findViewById(R.id.sv_brand);

        // Half the pager's height puts the alpha near 127, hence the window from 100 to 155.
        scroll.scrollTo(0, pager.getHeight() / 2);
        int alpha = ((ColorDrawable) bar.getBackground()).getAlpha();
        assertTrue(alpha > 100 && alpha < 155);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvDealRecordTitle).getVisibility());

        // At the top the bar is fully transparent and tvDealRecordTitle is hidden again.
        scroll.scrollTo(0, 0);
        assertEquals(0, ((ColorDrawable) bar.getBackground()).getAlpha());
        assertEquals(View.GONE, activity.findViewById(R.id.tvDealRecordTitle).getVisibility());
    }
}
