// Stand-in for the Baidu location SDK class com.baidu.location.LocationClient, written from the app's calls.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers start() and requestLocation() with the device's last known location from Android's
 * LocationManager (GPS first, then network), posted on the main thread to every registered listener
 * as a BDLocation: type 61 for a GPS fix, 161 for a network fix, 62 with no fix.
 */
public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        // In this stub the option is stored and never read. In the real SDK a scan span brings
        // repeated fixes and the coordinate type converts the coordinates. Here each start or
        // requestLocation gives one fix, in Android's own coordinates.
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        deliverLastKnownLocation();
    }

    public void stop() {
        started = false;
    }

    public void requestLocation() {
        deliverLastKnownLocation();
    }

    private void deliverLastKnownLocation() {
        final BDLocation location = lastKnownLocation();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location gps = null;
        Location network = null;
        try {
            gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (gps == null) {
                network = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // Without the location permission there is no fix, as with the real SDK.
        }
        if (gps != null) {
            return new BDLocation(gps.getLatitude(), gps.getLongitude(), gps.getAccuracy(),
                    BDLocation.TypeGpsLocation);
        }
        if (network != null) {
            return new BDLocation(network.getLatitude(), network.getLongitude(), network.getAccuracy(),
                    BDLocation.TypeNetWorkLocation);
        }
        // The real SDK reports 4.9E-324 for both coordinates when it has no fix.
        return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 0f, BDLocation.TypeCriteriaException);
    }
}
