// Stand-in for the Audience Network dynamic loader: makes the API object behind a MediaView.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.MediaView;

public class DynamicLoaderFactory {

    public static DynamicLoaderFactory makeLoader(Context context) {
        return new DynamicLoaderFactory();
    }

    public MediaViewApi createMediaViewApi() {
        return new MediaViewApi();
    }

    /** A media view's API: bound to its view by initialize. The SDK never fills, so it has no media to show. */
    public static class MediaViewApi {

        public MediaView view;

        public void initialize(MediaView.ConstructorParams params, MediaView view) {
            this.view = view;
        }
    }
}
