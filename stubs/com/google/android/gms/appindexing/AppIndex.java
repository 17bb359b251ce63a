// Stand-in for the Google Play services class com.google.android.gms.appindexing.AppIndex, written from the app's calls.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

/** The app-indexing API and its entry point. */
public final class AppIndex {
    public static final Api API = new Api("AppIndex.API");
    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    private AppIndex() {
    }
}
