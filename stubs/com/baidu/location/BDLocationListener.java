// Stand-in for the Baidu location SDK interface com.baidu.location.BDLocationListener, written from the app's calls.
package com.baidu.location;

/** Receives location fixes from a LocationClient. */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
