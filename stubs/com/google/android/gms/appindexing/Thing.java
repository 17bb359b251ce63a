// Stand-in for the Google Play services class com.google.android.gms.appindexing.Thing, written from the app's calls.
package com.google.android.gms.appindexing;

import android.net.Uri;

/** The thing an app-indexing action is about: a name and a url. */
public class Thing {
    final String name;
    final Uri url;

    Thing(String name, Uri url) {
        this.name = name;
        this.url = url;
    }

    public static class Builder {
        private String name;
        private Uri url;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(Uri url) {
            this.url = url;
            return this;
        }

        public Thing build() {
            return new Thing(name, url);
        }
    }
}
