/*
 * Exercises BrandedMapActivity's marker map end to end against StubServer. Each test grants
 * location permission, sets a GPS fix in Xiamen, opens the activity and waits for one marker per
 * area in Data. Expected marker contents are rebuilt from Data by counting apartments with
 * areaCounts, circleCounts and communityCounts under a predicate. They are compared with shown(),
 * which reads the name and count from every marker that carries an Info. Taps go to the MapView as
 * touch events at a marker's screen point, filters are picked from the latest popup, and searches
 * come back as an activity result.
 */
package com.garsano.fangchanzhichuang.section.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.TestBackend;
import com.garsano.fangchanzhichuang.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.fangchanzhichuang.section.index.entity.Info;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import backend.Data;

@RunWith(RobolectricTestRunner.class)
public class BrandedMapActivityTest {
    /**
     * This is loaded once for the class, and every expected count derives from it, so the server
     * must serve the same data.
     */
    private static final Data DATA = Data.load();
    private BrandedMapActivity activity;
    private MapView mapView;

    /** A device in Xiamen (湖里 江头) with a last known GPS fix; the map opened by its launcher intent. */
    @Before
    public void openMap() throws Exception {
        TestBackend.start();
        Context app = RuntimeEnvironment.getApplication();
        // Permission and fix are in place before the activity is built, so its first location
        // lookup already finds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        putLastFix(24.505, 118.175);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(BrandedMapActivity.class, launcher).setup().get();
        mapView = (MapView) activity.findViewById(R.id.bmapView);
        // The map is ready once there is one app marker per area in Data.
        TestBackend.waitFor(() -> markers().size() == DATA.areas.size());
    }

    @Test
    public void areasCirclesCommunitiesHousesAndBack() throws Exception {
        // At start, each area marker shows the total of all its apartments.
        assertEquals(areaCounts(a -> true), shown());
        tap("思明区");
        // Tapping an area drills into its circles, so the expected map holds the circles of area
        // 1176 that have apartments.
        Map<String, Integer> circles = circleCounts(1176, a -> true);
        TestBackend.waitFor(() -> shown().equals(circles));
        tap("中山路");
        TestBackend.waitFor(() -> shown().containsKey("阳光城"));
        // A community marker's count covers every apartment of community 3001, the id that 阳光城 is
        // checked against here.
        assertEquals(Integer.valueOf(count(a -> a.communityId == 3001)), shown().get("阳光城"));

        tap("阳光城");
        // The popup's first page holds 10 houses of the 12, and pullUp loads the remaining 2.
        TestBackend.waitFor(() -> popup() != null && houseCount() == 10);
        View content = popup().getContentView();
        assertEquals("阳光城", text(content, R.id.tv_arealistname));
        assertEquals("在租房源12套", text(content, R.id.tv_housenum));
        pullUp((PullToRefreshListView) content.findViewById(R.id.ptr_listView));
        TestBackend.waitFor(() -> houseCount() == 12);

        ListView list = ((PullToRefreshListView) content.findViewById(R.id.ptr_listView)).getRefreshableView();
        // Positions include the header rows, so headerViewsCount + 11 is the twelfth house, the
        // one only the second page brought in.
        list.performItemClick(null, list.getHeaderViewsCount() + 11, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZuFangxqActivity.class.getName(), detail.getComponent().getClassName());
        // The rentHouseId in the detail intent must name an apartment of 阳光城's community.
        assertEquals(3001, DATA.apartment(detail.getLongExtra("rentHouseId", -1)).communityId);
        Data.Apartment house = DATA.apartment(detail.getLongExtra("rentHouseId", -1));
        ZuFangxqActivity zuFang = Robolectric.buildActivity(ZuFangxqActivity.class, detail).setup().get();
        // The detail screen is built from the same intent and counts as loaded when its title
        // matches that apartment.
        TestBackend.waitFor(() -> house.title.equals(text(zuFang.getWindow().getDecorView(), R.id.tv_title)));

        // Back from the community level must restore the circle markers exactly as they were after
        // the first tap. The third back is taken at area level and finishes the activity.
        activity.onBackPressed();
        assertEquals(circles, shown());
        activity.onBackPressed();
        assertEquals(areaCounts(a -> true), shown());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keywordFromTheSearchScreenShowsMatchingCommunities() throws Exception {
        search("阳光城");
        Map<String, Integer> expected = new LinkedHashMap<>();
        for (Data.Community c : DATA.communities) {
            // A community enters the expected map only if its name holds the word and it has
            // apartments. Map equality ignores order, so only the names and counts must match.
            int n = count(a -> a.communityId == c.id);
            if (c.name.contains("阳光城") && n > 0) {
                expected.put(c.name, n);
            }
        }
        TestBackend.waitFor(() -> shown().equals(expected));
    }

    /** After a search, every tap, also after back, shows that marker's part of the results, each once. */
    @Test
    public void keywordResultsAnswerEveryTapWithOneMarkerEach() throws Exception {
        search("湖里区");
        // A search for an area's name opens at that area's circles, counting only apartments that
        // match the word.
        TestBackend.waitFor(() -> shown().equals(circleCounts(1178, matching("湖里区"))));
        tap("五缘湾");
        activity.onBackPressed();
        // The tap after back must still filter by the keyword, giving only 江头's matching
        // communities.
        tap("江头");
        assertEquals(communityCounts(207, matching("湖里区")), shown());

        search("华庭");
        // A word that matches in several areas opens at the area level instead.
        TestBackend.waitFor(() -> shown().equals(areaCounts(matching("华庭"))));
        tap("湖里区");
        activity.onBackPressed();
        tap("思明区");
        assertEquals(circleCounts(1176, matching("华庭")), shown());

        search("园");
        TestBackend.waitFor(() -> shown().equals(areaCounts(matching("园"))));
        tap("集美区");
        assertEquals(circleCounts(1179, matching("园")), shown());
        // shown() collapses markers with equal names, so its size equalling the marker count
        // proves that no name is drawn twice.
        assertEquals(shown().size(), markers().size());
    }

    /** Each pinch out into the circle or the area band draws that band again. */
    @Test
    public void zoomingOutIntoABandAgainRedrawsIt() throws Exception {
        tap("思明区");
        TestBackend.waitFor(() -> shown().equals(circleCounts(1176, a -> true)));
        // Two rounds check that a second pinch out of the community level redraws the circles just
        // as the first did.
        for (int round = 0; round < 2; round++) {
            tap("中山路");
            TestBackend.waitFor(() -> shown().containsKey("阳光城"));
            // Zoom 14 is treated as the circle band here, while 16 shows communities and 12 shows
            // areas elsewhere in this class.
            zoomTo(14);
            assertEquals(circleCounts(1176, a -> true), shown());
        }
        // Zooming out to 12 from circles redraws the areas. A tap on 湖里区 and a second zoom to 12
        // must redraw them once more.
        zoomTo(12);
        tap("湖里区");
        TestBackend.waitFor(() -> shown().equals(circleCounts(1178, a -> true)));
        zoomTo(12);
        assertEquals(areaCounts(a -> true), shown());
    }

    @Test
    public void rentRoomsAndSizeNarrowTheCountsAndCloseRestoresThem() throws Exception {
        activity.findViewById(R.id.tv_rent_zujin).performClick();
        // Row 2 of poplist2 is the 2000-3000元 range, and the predicate below treats both bounds as
        // inclusive.
        pick(R.id.poplist2, 2); // 2000-3000元
        Predicate<Data.Apartment> rent = a -> a.rental >= 2000 && a.rental <= 3000;
        TestBackend.waitFor(() -> shown().equals(areaCounts(rent)));
        assertEquals("2000-3000元", text(activity.getWindow().getDecorView(), R.id.tv_rent_zujin));

        activity.findViewById(R.id.tv_rent_fangxing).performClick();
        pick(R.id.poplist2, 1); // 1室
        // The rooms choice is added on top of the rent filter and does not replace it.
        Predicate<Data.Apartment> rooms = rent.and(a -> a.roomNum == 1);
        TestBackend.waitFor(() -> shown().equals(areaCounts(rooms)));

        activity.findViewById(R.id.tv_rent_gengduo).performClick();
        pick(R.id.grid_secondhouse_area, 1); // 50-70㎡
        // The more popup applies its size choice only when btn_second_sure is clicked.
        popup().getContentView().findViewById(R.id.btn_second_sure).performClick();
        TestBackend.waitFor(() -> shown().equals(areaCounts(rooms.and(a -> a.size >= 50 && a.size <= 70))));

        // img_close clears every filter at once, bringing back the unfiltered counts and the 租金
        // label.
        activity.findViewById(R.id.img_close).performClick();
        TestBackend.waitFor(() -> shown().equals(areaCounts(a -> true)));
        assertEquals("租金", text(activity.getWindow().getDecorView(), R.id.tv_rent_zujin));
    }

    @Test
    public void closeDropsTheChosenCircleAndRentUnlimitedDropsTheRange() throws Exception {
        activity.findViewById(R.id.tv_rent_quyu).performClick();
        pick(R.id.poplist2, 1); // 思明区
        pick(R.id.poplist3, 2); // 莲坂
        // Picking an area and then a circle in the tabs jumps straight to the community markers of
        // circle 202.
        TestBackend.waitFor(() -> shown().equals(communityCounts(202, a -> true)));
        activity.findViewById(R.id.img_close).performClick();
        TestBackend.waitFor(() -> shown().equals(areaCounts(a -> true)));

        activity.findViewById(R.id.tv_rent_zujin).performClick();
        pick(R.id.poplist2, 6); // 8000元以上
        TestBackend.waitFor(() -> shown().equals(areaCounts(a -> a.rental >= 8000)));
        activity.findViewById(R.id.tv_rent_zujin).performClick();
        // Row 0, 不限, removes the rent range alone, so every apartment counts again.
        pick(R.id.poplist2, 0); // 不限
        TestBackend.waitFor(() -> shown().equals(areaCounts(a -> true)));
    }

    /** A picked area (tab, then marker) is no business circle: a filter changed at zoom 16 shows communities. */
    @Test
    public void filterAtCommunityZoomAfterAnAreaPickShowsCommunities() throws Exception {
        // A circle id of -1 counts communities of every circle, because after an area pick a
        // filter at zoom 16 is expected to show all communities, not one circle's.
        Map<String, Integer> rent = communityCounts(-1, a -> a.rental >= 2000 && a.rental <= 3000);
        activity.findViewById(R.id.tv_rent_quyu).performClick();
        pick(R.id.poplist2, 1); // 思明区
        pick(R.id.poplist3, 0); // 不限
        // The loop's last step taps 湖里区, so the second round starts from a marker pick instead of
        // the tab. areaId stays fixed within each round, which the lambda needs.
        for (int areaId : new int[] {1176, 1178}) {
            TestBackend.waitFor(() -> shown().equals(circleCounts(areaId, a -> true)));
            zoomTo(16);
            activity.findViewById(R.id.tv_rent_zujin).performClick();
            pick(R.id.poplist2, 2); // 2000-3000元
            TestBackend.waitFor(() -> shown().equals(rent));
            activity.findViewById(R.id.img_close).performClick();
            TestBackend.waitFor(() -> shown().equals(areaCounts(a -> true)));
            tap("湖里区");
        }
    }

    /** A picked circle is no area: a filter changed at circle zoom keeps to that circle; close drops it. */
    @Test
    public void filterAtCircleZoomAfterACirclePickShowsThatCircle() throws Exception {
        Predicate<Data.Apartment> rent = a -> a.rental >= 3000 && a.rental <= 4000;
        activity.findViewById(R.id.tv_rent_quyu).performClick();
        pick(R.id.poplist2, 1); // 思明区
        pick(R.id.poplist3, 2); // 莲坂
        TestBackend.waitFor(() -> shown().equals(communityCounts(202, a -> true)));
        zoomTo(14);
        activity.findViewById(R.id.tv_rent_zujin).performClick();
        pick(R.id.poplist2, 3); // 3000-4000元
        // At circle zoom the filtered markers stay within area 1176 and count only apartments of
        // circle 202.
        TestBackend.waitFor(() -> shown().equals(circleCounts(1176, rent.and(a -> DATA.community(a.communityId).circleId == 202))));

        activity.findViewById(R.id.img_close).performClick();
        TestBackend.waitFor(() -> shown().equals(areaCounts(a -> true)));
        // After close, the circle pick is gone, so the same rent at zoom 16 shows communities
        // across all circles.
        zoomTo(16);
        activity.findViewById(R.id.tv_rent_zujin).performClick();
        pick(R.id.poplist2, 3);
        TestBackend.waitFor(() -> shown().equals(communityCounts(-1, rent)));
    }

    @Test
    public void customRentWithLowAboveHighIsRefusedAndKeepsTheAreas() throws Exception {
        activity.findViewById(R.id.tv_rent_zujin).performClick();
        View content = popup().getContentView();
        ((EditText) content.findViewById(R.id.et_lowprice)).setText("5000");
        ((EditText) content.findViewById(R.id.et_highprice)).setText("2000");
        content.findViewById(R.id.bt_sure).performClick();
        assertEquals("最低价格不能高于最高价格", ShadowToast.getTextOfLatestToast());
        // The refused range leaves the popup open, so it is dismissed by hand before the next tap.
        assertTrue(popup().isShowing());

        popup().dismiss();
        tap("集美区");
        TestBackend.waitFor(() -> shown().equals(circleCounts(1179, a -> true)));
        activity.onBackPressed();
        // Back returns to the full area counts, which shows the refused range was never applied.
        assertEquals(areaCounts(a -> true), shown());
    }

    /** Locate, and after close 附近 3公里, search around the fix. */
    @Test
    public void locateSearchesAroundTheFixItAskedFor() throws Exception {
        // This fix is set after the activity opened, so the locate click must read it and not
        // openMap's.
        putLastFix(24.458, 118.078); // 思明 中山路
        activity.findViewById(R.id.tv_dingwei).performClick();
        java.util.Set<String> near = new java.util.HashSet<>(Arrays.asList("阳光城", "海景雅苑", "建发华庭", "万科城"));
        // Only the set of names near the fix is compared, not their counts.
        TestBackend.waitFor(() -> shown().keySet().equals(near));

        activity.findViewById(R.id.img_close).performClick();
        TestBackend.waitFor(() -> shown().equals(areaCounts(a -> true)));
        activity.findViewById(R.id.tv_rent_quyu).performClick();
        pick(R.id.poplist1, 1); // 附近
        pick(R.id.poplist3, 2); // 3公里
        // 附近 3公里 must give exactly the apartments of those four communities, grouped by area.
        TestBackend.waitFor(() -> shown().equals(areaCounts(a -> near.contains(DATA.community(a.communityId).name))));
    }

    @Test
    public void locateShowsNearbyCommunitiesAndNearbyBanksShowTheirNames() throws Exception {
        // Without a new fix, locate uses openMap's fix in 湖里 and finds a different set of
        // communities.
        activity.findViewById(R.id.tv_dingwei).performClick();
        TestBackend.waitFor(() -> shown().keySet().equals(
                new java.util.HashSet<>(Arrays.asList("湖光华庭", "未来城", "蓝湾公寓", "书香大厦"))));

        activity.findViewById(R.id.rl_zhoubian).performClick();
        pick(R.id.list_PaiXu, 0); // 银行
        // POI markers are told apart from the app's own markers by an index key instead of info.
        // Two banks are expected.
        TestBackend.waitFor(() -> poiMarkers().size() == 2);
        tap(poiMarkers().get(0));
        TestBackend.waitFor(() -> mapView.getMap().getInfoWindow() != null);
        // nearest first: the bank 1.9 km from the fix
        assertEquals("建设银行软件园支行", ((TextView) mapView.getMap().getInfoWindow().getView()).getText().toString());
    }

    private static void putLastFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The search screen's answer for `word`, handed back to the map. */
    private void search(String word) {
        activity.findViewById(R.id.title_right_iv).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        IndexDiTuSearchActivity searchScreen = Robolectric.buildActivity(IndexDiTuSearchActivity.class, search)
                .setup().get();
        ((EditText) searchScreen.findViewById(R.id.et_search)).setText(word);
        searchScreen.findViewById(R.id.btn_search).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(searchScreen).getResultCode());
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, shadowOf(searchScreen).getResultIntent());
    }

    /** A pinch to `zoom` around the map centre. */
    private void zoomTo(float zoom) {
        BaiduMap map = mapView.getMap();
        // Keeping the current target and changing only the zoom matches a pinch centred on the
        // map.
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(map.getMapStatus().target, zoom));
    }

    /** The backend's keyword rule: the community's, circle's or area's name holds the word. */
    private static Predicate<Data.Apartment> matching(String word) {
        return a -> {
            // An apartment matches if the word is in its community's name, its circle's name or
            // its area's name.
            Data.Circle circle = DATA.circle(DATA.community(a.communityId).circleId);
            return DATA.community(a.communityId).name.contains(word) || circle.name.contains(word)
                    || DATA.area(circle.areaId).name.contains(word);
        };
    }

    private static int count(Predicate<Data.Apartment> keep) {
        int n = 0;
        for (Data.Apartment a : DATA.apartments) {
            if (keep.test(a)) {
                n++;
            }
        }
        return n;
    }

    /** Apartments per area (areas with none left out), in data order. */
    private static Map<String, Integer> areaCounts(Predicate<Data.Apartment> keep) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Data.Area area : DATA.areas) {
            // All apartments are walked once per area. The caller's filter is combined with the
            // area test, so both must hold.
            int n = count(keep.and(a -> DATA.circle(DATA.community(a.communityId).circleId).areaId == area.id));
            if (n > 0) {
                counts.put(area.name, n);
            }
        }
        return counts;
    }

    /** Apartments per circle of the area (circles with none left out). */
    private static Map<String, Integer> circleCounts(int areaId, Predicate<Data.Apartment> keep) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Data.Circle c : DATA.circles) {
            int n = count(keep.and(a -> DATA.community(a.communityId).circleId == c.id));
            // Circles of other areas are still counted, but they are left out of the result.
            if (c.areaId == areaId && n > 0) {
                counts.put(c.name, n);
            }
        }
        return counts;
    }

    /** Apartments per community of the circle, of all for -1 (communities with none left out). */
    private static Map<String, Integer> communityCounts(int circleId, Predicate<Data.Apartment> keep) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Data.Community c : DATA.communities) {
            int n = count(keep.and(a -> a.communityId == c.id));
            if ((circleId == -1 || c.circleId == circleId) && n > 0) {
                counts.put(c.name, n);
            }
        }
        return counts;
    }

    /** The app's markers (those carrying an Info), in the order they were added. */
    private List<Marker> markers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : mapView.getMap().getOverlays()) {
            // Overlays without an info entry, such as POI markers, are skipped.
            if (o.getExtraInfo() != null && o.getExtraInfo().get("info") != null) {
                markers.add((Marker) o);
            }
        }
        return markers;
    }

    private List<Marker> poiMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : mapView.getMap().getOverlays()) {
            if (o.getExtraInfo() != null && o.getExtraInfo().containsKey("index")) {
                markers.add((Marker) o);
            }
        }
        return markers;
    }

    /** What the markers show: name and count. */
    private Map<String, Integer> shown() {
        Map<String, Integer> shown = new LinkedHashMap<>();
        for (Marker m : markers()) {
            Info info = (Info) m.getExtraInfo().get("info");
            // A later marker with the same name overwrites an earlier one, so duplicate names
            // shrink the map.
            shown.put(info.getName(), info.getNum());
        }
        return shown;
    }

    private void tap(String name) {
        for (Marker m : markers()) {
            if (((Info) m.getExtraInfo().get("info")).getName().equals(name)) {
                tap(m);
                return;
            }
        }
        throw new AssertionError("no marker " + name);
    }

    /** A finger tap on the marker's icon, just above its anchor. */
    private void tap(Marker marker) {
        Point p = mapView.getMap().getProjection().toScreenLocation(marker.getPosition());
        // A down and an up at one point with no move in between reach the map as a tap.
        touch(mapView, MotionEvent.ACTION_DOWN, p.x, p.y - 2);
        touch(mapView, MotionEvent.ACTION_UP, p.x, p.y - 2);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Scrolls the list to its end and drags it up. */
    private static void pullUp(PullToRefreshListView ptr) {
        ListView list = ptr.getRefreshableView();
        // Selecting the last row and idling lets the list reach its end, so the following upward
        // drag acts at the bottom edge.
        list.setSelection(list.getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        touch(ptr, MotionEvent.ACTION_DOWN, 10, 300);
        // The finger moves 250 px up in two steps before it lifts.
        touch(ptr, MotionEvent.ACTION_MOVE, 10, 200);
        touch(ptr, MotionEvent.ACTION_MOVE, 10, 50);
        touch(ptr, MotionEvent.ACTION_UP, 10, 50);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private int houseCount() {
        ListView list = ((PullToRefreshListView) popup().getContentView().findViewById(R.id.ptr_listView))
                .getRefreshableView();
        // The result is -1 while the adapter is not yet a HeaderViewListAdapter, so an early poll
        // never equals 10 or 12.
        if (!(list.getAdapter() instanceof HeaderViewListAdapter)) {
            return -1;
        }
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** A tap on row `position` of a list or grid of the popup shown last. */
    private static void pick(int listId, int position) {
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) popup().getContentView().findViewById(listId);
        // The position is passed as both position and id, with no row view.
        list.performItemClick(null, position, position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
