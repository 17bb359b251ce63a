/*
 * Runs the app's launch path under Robolectric: it starts TestBackend, grants the location
 * permission, gives the GPS provider a last known fix, builds BrandedMapActivity with the launcher
 * intent, waits until the map has overlays and prints each marker's Info. The output depends on
 * the activity putting an Info into every overlay's extra info under "info".
 */
package com.garsano.fangchanzhichuang;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.garsano.fangchanzhichuang.section.index.BrandedMapActivity;
import com.garsano.fangchanzhichuang.section.index.entity.Info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * README's start command: starts the backend stand-in, opens the launcher screen (the branded map)
 * by its launcher intent on a device in Xiamen, waits for the area markers and prints what the map
 * shows. Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // TestBackend must be started before the activity is built, because the activity requests
        // its data during setup.
        TestBackend.start();
        Context app = RuntimeEnvironment.getApplication();
        // Granting the permission first lets the activity read the location set below instead of
        // being refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(24.495183);
        fix.setLongitude(118.189074);
        // A last known fix on the GPS provider is ready as soon as the activity asks for a
        // location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The launcher intent is the one the system would send, so the run follows a normal app
        // start.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Backend stand-in at " + System.getProperty("fcz.base_url"));
        System.out.println("Launching " + launcher.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so its map and first
        // requests exist when it returns.
        BrandedMapActivity activity = Robolectric.buildActivity(BrandedMapActivity.class, launcher).setup().get();
        final MapView mapView = (MapView) activity.findViewById(R.id.bmapView);
        // Markers arrive asynchronously after the data request, so the test waits until the map
        // holds at least one overlay.
        TestBackend.waitFor(() -> !mapView.getMap().getOverlays().isEmpty());
        System.out.println("The map shows (zoom " + mapView.getMap().getMapStatus().zoom + "):");
        for (Overlay marker : mapView.getMap().getOverlays()) {
            // Every overlay is assumed to carry an Info under "info"; each one prints as its name
            // and house count.
            Info info = (Info) marker.getExtraInfo().get("info");
            System.out.println("  " + info.getName() + " " + info.getNum() + "套");
        }
    }
}
