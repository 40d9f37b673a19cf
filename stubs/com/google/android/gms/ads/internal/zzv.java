// Stand-in for play-services-ads zzv (the SDK's exception reporter): reports go to android.util.Log.
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class zzv {
    private static final zzv INSTANCE = new zzv();

    public static zzv zzp() {
        return INSTANCE;
    }

    public void h(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
