// Stand-in for the Google Play services class com.google.android.gms.common.api.Api, written from the app's calls.
package com.google.android.gms.common.api;

/** Names an API a GoogleApiClient is built with. */
public class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
