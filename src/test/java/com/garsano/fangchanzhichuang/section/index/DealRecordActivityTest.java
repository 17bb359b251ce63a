/*
 * Robolectric tests for the deal records screen, run against TestBackend. Each test starts the
 * backend, builds the activity and waits for the head card's title. The head card shows the first
 * matching record, and the list below holds the rest, from adapter position 1 because position 0
 * is the pull header. reload() blanks the title and hides the error view, runs an action, then
 * waits until the title is filled again or the error view shows, so either kind of answer ends the
 * wait. popup() opens a filter tab's popup and returns a view from it. The filter tests then chain
 * district, circle, price and layout picks.
 */
package com.garsano.fangchanzhichuang.section.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.TestBackend;
import com.garsano.fangchanzhichuang.general.widget.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J11 deal records against the backend stand-in (expected rows are the deals of data.json, in its order).
 */
@RunWith(RobolectricTestRunner.class)
public class DealRecordActivityTest {

    private DealRecordActivity activity;

    @Before
    public void open() throws Exception {
        TestBackend.start();
        activity = Robolectric.buildActivity(DealRecordActivity.class).setup().get();
        TestBackend.waitFor(() -> !text(R.id.tvDealRecordTitle).isEmpty());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ListView list() {
        return ((PullToRefreshListView) activity.findViewById(R.id.ptr_listView)).getRefreshableView();
    }

    /** Titles of the listed rows (below the pull header). */
    private List<String> rows() {
        ListView lv = list();
        List<String> titles = new ArrayList<>();
        // Starting at 1 skips the pull header row.
        for (int i = 1; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            titles.add(((TextView) row.findViewById(R.id.tvDealRecordTitle)).getText().toString());
        }
        return titles;
    }

    /** Runs the action and waits for the answer of the request it sends. */
    private void reload(Runnable action) throws Exception {
        ((TextView) activity.findViewById(R.id.tvDealRecordTitle)).setText("");
        // Hiding the error view first keeps an earlier empty state from ending the wait below at
        // once.
        activity.findViewById(R.id.data_error).setVisibility(View.GONE);
        action.run();
        // Either a new head card or the empty state shows that the request's answer has been
        // handled.
        TestBackend.waitFor(() -> !text(R.id.tvDealRecordTitle).isEmpty()
                || activity.findViewById(R.id.data_error).getVisibility() == View.VISIBLE);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private View popup(String tab, int id) {
        // Any tab name other than 区域 or 总价 opens the 户型 tab.
        activity.findViewById(tab.equals("区域") ? R.id.tvArea : tab.equals("总价") ? R.id.tvPrice
                : R.id.tv_huxing).performClick();
        return latestPopup().getContentView().findViewById(id);
    }

    @Test
    public void headCardHoldsTheFirstRecordAndTheListTheRestTwentyAPage() throws Exception {
        assertEquals("阳光城 3室2厅", text(R.id.tvDealRecordTitle));
        assertEquals("【思明区】阳光城", text(R.id.tvAreaName));
        assertEquals("3室2厅  |  215.4平  |  南", text(R.id.tvDetail));
        assertEquals("396万", text(R.id.tvChengjiao));
        assertEquals("均价:18407元/㎡", text(R.id.tvAvgPrice));
        List<String> rows = rows();
        // A page holds 20 records. The first fills the head card, which leaves 19 rows.
        assertEquals(19, rows.size());
        assertEquals("海景雅苑 2室1厅", rows.get(0));

        int before = list().getAdapter().getCount();
        // The pull-up handler is called directly with a null view, and no drag is made.
        activity.onPullUpToRefresh(null);
        TestBackend.waitFor(() -> list().getAdapter().getCount() > before);
        // 19 rows plus the 20 of the second page make 39, and the second page starts at row index
        // 19.
        assertEquals(39, rows().size());
        assertEquals("建发华庭 2室1厅", rows().get(19));
    }

    @Test
    public void districtCirclePickAndPricePresetNarrowTheRecords() throws Exception {
        ((ListView) popup("区域", R.id.poplist1)).performItemClick(null, 1, 0); // 思明区
        // Picking a district fills a second list, of its circles, in the same popup.
        ListView circles = (ListView) latestPopup()
                .getContentView().findViewById(R.id.poplist2);
        assertEquals(4, circles.getAdapter().getCount()); // 不限, 中山路, 莲坂, 厦大
        reload(() -> circles.performItemClick(null, 2, 0)); // 莲坂: 10 deals
        assertEquals("莲坂", text(R.id.tvArea));
        assertEquals("国贸大厦 2室1厅", text(R.id.tvDealRecordTitle));
        // Ten deals in 莲坂: one in the head card and nine as rows.
        assertEquals(9, rows().size());

        reload(() -> ((ListView) popup("总价", R.id.poplist1)).performItemClick(null, 3, 0)); // 150-200万
        assertEquals("150-200万", text(R.id.tvPrice));
        // The price range applies on top of the circle pick: two deals in 莲坂 lie between 150万 and
        // 200万.
        assertEquals("国贸大厦 1室1厅", text(R.id.tvDealRecordTitle)); // 162万
        assertEquals(Arrays.asList("华林山庄 2室1厅"), rows()); // 192万

        // Setting the district back to 不限 keeps the price range, so the results widen to every
        // district within it.
        reload(() -> ((ListView) popup("区域", R.id.poplist1)).performItemClick(null, 0, 0)); // 不限
        assertEquals("不限", text(R.id.tvArea));
        assertEquals(Arrays.asList("华林山庄 2室1厅", "中海公寓 2室1厅", "长青公寓 2室1厅", "东方花园 3室2厅"), rows());
    }

    @Test
    public void customPriceLowAboveHighIsRefusedAndSendsNothing() throws Exception {
        // The custom price fields are inside the 总价 popup.
        View setPrice = popup("总价", R.id.ll_setprice);
        ((TextView) setPrice.findViewById(R.id.et_lowprice)).setText("300");
        ((TextView) setPrice.findViewById(R.id.et_highprice)).setText("200");
        ((TextView) activity.findViewById(R.id.tvDealRecordTitle)).setText("");
        // A low price above the high price is refused before any request is sent.
        setPrice.findViewById(R.id.bt_sure).performClick();
        assertEquals("最低价格不能高于最高价格", ShadowToast.getTextOfLatestToast());
        assertEquals("总价", text(R.id.tvPrice));
        // Half a second of real time, then an idle, gives any stray request time to answer. The
        // title must still be blank.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", text(R.id.tvDealRecordTitle));
        // The popup stays open, so the price can be corrected.
        assertTrue(latestPopup().isShowing());
    }

    @Test
    public void noMatchShowsTheEmptyStateAndItsToast() throws Exception {
        reload(() -> ((ListView) popup("户型", R.id.poplist1)).performItemClick(null, 5, 0)); // 5室及以上
        // An empty result shows the error view and hides the content.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.data_error).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lLayoutContent).getVisibility());
        assertEquals("无满足条件的房源", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchScreenPickShowsThatCommunitysRecords() throws Exception {
        // The search field starts the search screen for a result and does not filter in place.
        activity.findViewById(R.id.et_title_Search).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        DealRecordSearchActivity search = Robolectric.buildActivity(DealRecordSearchActivity.class, started)
                .setup().get();
        ((TextView) search.findViewById(R.id.et_title_Search)).setText("华林");
        ListView found = (ListView) search.findViewById(R.id.lvList);
        // Typing starts a suggestion request, so the test waits for its rows.
        TestBackend.waitFor(() -> found.getAdapter().getCount() > 0);
        found.performItemClick(null, 0, 0);
        assertTrue(search.isFinishing());
        // The search screen returns code 9, with the picked community in "likeSearch".
        assertEquals(9, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("华林山庄", result.getStringExtra("likeSearch"));

        // Passing the result back makes the screen reload its records for that community.
        reload(() -> shadowOf(activity).receiveResult(started, 9, result));
        assertEquals("华林山庄", text(R.id.et_title_Search));
        assertEquals("华林山庄 4室2厅", text(R.id.tvDealRecordTitle));
        assertEquals(Arrays.asList("华林山庄 2室1厅"), rows());
    }

    @Test
    public void tapOpensSecondHouseDetailOfThatRecord() throws Exception {
        // Position 1 is the first list row, which comes after the pull header.
        list().performItemClick(null, 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A deal record opens the second-hand house detail screen.
        assertEquals(SecondHouseDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(SecondHouseDetailActivity.class, intent).setup().get();
        TextView title = (TextView) detail.findViewById(R.id.tv_title);
        TestBackend.waitFor(() -> title.length() > 0);
        assertEquals("海景雅苑 2室1厅", title.getText().toString());
        assertEquals("487万", ((TextView) detail.findViewById(R.id.tvPrice)).getText().toString());
        // tv_deal is visible on this detail screen when it is opened from a deal record.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_deal).getVisibility());
    }
}
