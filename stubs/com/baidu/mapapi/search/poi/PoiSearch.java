// Stand-in for the Baidu search SDK class com.baidu.mapapi.search.poi.PoiSearch, written from the app's calls.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Searches the POIs in pois.json (beside this class on the class path): a nearby search keeps those
 * whose category or name contains the keyword and that lie within the radius of the location,
 * nearest first, and answers page pageNum of 10; a detail search finds a POI by uid. Answers are
 * posted to the listener on the main thread.
 */
public class PoiSearch {
    private static final int PAGE_SIZE = 10;
    private static List<Poi> pois;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Drops the answers not yet delivered and the listener. */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
    }

    public void searchNearby(PoiNearbySearchOption option) {
        final List<Poi> found = new ArrayList<>();
        for (Poi poi : pois()) {
            // Matching is a plain substring test on the data file's category and name, with the
            // radius as a hard cut-off, whereas the real PoiSearch sends the query to Baidu's
            // online service.
            if ((poi.category.contains(option.keyword) || poi.info.name.contains(option.keyword))
                    && distance(option.location, poi.info.location) <= option.radius) {
                found.add(poi);
            }
        }
        final LatLng from = option.location;
        // option.sortType is never read: results are always sorted nearest first.
        Collections.sort(found, new Comparator<Poi>() {
            @Override
            public int compare(Poi a, Poi b) {
                return Double.compare(distance(from, a.info.location), distance(from, b.info.location));
            }
        });
        List<PoiInfo> page = new ArrayList<>();
        // Pages are always 10 long. For example, pageNum 2 takes the sorted indices 20 to 29, and
        // a page past the end comes out empty.
        for (int i = option.pageNum * PAGE_SIZE; i < found.size() && i < (option.pageNum + 1) * PAGE_SIZE; i++) {
            page.add(found.get(i).info);
        }
        final PoiResult result = new PoiResult(page);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetPoiResult(result);
            }
        });
    }

    public void searchPoiDetail(PoiDetailSearchOption option) {
        PoiInfo match = null;
        for (Poi poi : pois()) {
            if (poi.info.uid.equals(option.uid)) {
                match = poi.info;
            }
        }
        final PoiDetailResult result = new PoiDetailResult(match);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetPoiDetailResult(result);
            }
        });
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static synchronized List<Poi> pois() {
        if (pois == null) {
            try (InputStream in = PoiSearch.class.getResourceAsStream("pois.json")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                List<Poi> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    Poi poi = new Poi();
                    poi.category = o.getString("category");
                    poi.info.uid = o.getString("uid");
                    poi.info.name = o.getString("name");
                    poi.info.location = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
                    list.add(poi);
                }
                pois = list;
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("pois.json cannot be read", e);
            }
        }
        return pois;
    }

    /** A POI of the data file: its category and what a search returns of it. */
    private static class Poi {
        String category;
        final PoiInfo info = new PoiInfo();
    }
}
