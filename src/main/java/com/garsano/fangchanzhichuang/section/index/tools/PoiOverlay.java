/*
 * Draws a PoiResult on a BaiduMap and maps marker taps back to POIs. setData stores the result,
 * addToMap adds one marker per located POI and keeps each in overlays, and removeFromMap takes
 * them all off again. onMarkerClick is only called if the caller registers this object as the
 * map's marker click listener. It answers only for its own markers and passes the stored index to
 * onPoiClick, which a subclass overrides.
 */
package com.garsano.fangchanzhichuang.section.index.tools;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.garsano.fangchanzhichuang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边检索结果的覆盖物: one marker per POI of a PoiResult; a tap on one of them calls
 * onPoiClick with the POI's index in the result.
 */
public class PoiOverlay implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap baiduMap;
    private PoiResult poiResult;
    /**
     * Holds the markers this object added, so removeFromMap and onMarkerClick touch only these and
     * not other overlays on the map.
     */
    private final List<Overlay> overlays = new ArrayList<>();

    public PoiOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    public PoiResult getPoiResult() {
        return poiResult;
    }

    public void addToMap() {
        // Without data nothing is drawn.
        if (poiResult == null || poiResult.getAllPoi() == null) {
            return;
        }
        List<PoiInfo> pois = poiResult.getAllPoi();
        for (int i = 0; i < pois.size(); i++) {
            // A POI without a location is skipped, but the index still counts it, so the stored
            // index is always the POI's position in getAllPoi().
            if (pois.get(i).location == null) {
                continue;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            Overlay marker = baiduMap.addOverlay(new MarkerOptions().position(pois.get(i).location)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.weizhi)).zIndex(10));
            marker.setExtraInfo(bundle);
            overlays.add(marker);
        }
    }

    public void removeFromMap() {
        for (Overlay marker : overlays) {
            marker.remove();
        }
        // Clearing the list means later taps on any removed marker are no longer matched.
        overlays.clear();
    }

    /** 点击了第 index 个 POI */
    public boolean onPoiClick(int index) {
        // Returns false by default, so a tap is not consumed unless a subclass overrides this.
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers this overlay did not add, or that lack the index bundle, are left for other
        // handlers.
        if (!overlays.contains(marker) || marker.getExtraInfo() == null) {
            return false;
        }
        return onPoiClick(marker.getExtraInfo().getInt("index"));
    }
}
