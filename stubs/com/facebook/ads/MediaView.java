// Stand-in for the Audience Network MediaView: a FrameLayout bound to a media API the dynamic loader makes (DispatchRunnable 14 re-makes it).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public class MediaView extends FrameLayout {

    public Object mAdComponentViewApi;
    public DynamicLoaderFactory.MediaViewApi mMediaViewApi;
    public final ConstructorParams mConstructorParams;

    public MediaView(Context context) {
        super(context);
        mConstructorParams = new ConstructorParams(context);
    }

    public void attachAdComponentViewApi(Object api) {
        mAdComponentViewApi = api;
    }

    /** What the view was built with. */
    public static class ConstructorParams {

        private final Context context;

        ConstructorParams(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }
}
