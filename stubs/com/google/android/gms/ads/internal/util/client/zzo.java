// Stand-in for play-services-ads zzo (the ads logger): messages to android.util.Log under "Ads".
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {

    public static void zze(String message) {
        Log.d("Ads", message);
    }

    public static void zzh(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void zzk(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
