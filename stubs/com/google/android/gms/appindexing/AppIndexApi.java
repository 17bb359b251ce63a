// Stand-in for the Google Play services interface com.google.android.gms.appindexing.AppIndexApi, written from the app's calls.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

/** Play services is absent: start and end only record the call ("start"/"end" and the thing's name). */
public class AppIndexApi {
    private final List<String> calls = new ArrayList<>();

    AppIndexApi() {
    }

    public void start(GoogleApiClient client, Action action) {
        // Nothing is returned here, whereas the real start and end return a PendingResult for the
        // call's status.
        calls.add("start " + action.object.name);
    }

    public void end(GoogleApiClient client, Action action) {
        calls.add("end " + action.object.name);
    }

    /** The calls recorded so far, oldest first. */
    public List<String> getCalls() {
        return calls;
    }
}
