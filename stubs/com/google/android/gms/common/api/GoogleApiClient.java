// Stand-in for the Google Play services class com.google.android.gms.common.api.GoogleApiClient, written from the app's calls.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Play services is absent: connect and disconnect only record the call. */
public class GoogleApiClient {
    private final List<Api> apis;
    private boolean connected;

    GoogleApiClient(List<Api> apis) {
        this.apis = apis;
    }

    public void connect() {
        // The client is connected at once here, whereas the real client connects asynchronously,
        // so isConnected stays false until its connection callback.
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static class Builder {
        private final List<Api> apis = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(apis);
        }
    }
}
