// Stand-in for play-services-ads zzaa (signal-generation reporting): events with their pairs, logged.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.ads.Gn;

import java.util.Arrays;

public final class zzaa {

    public static void zzd(Gn context, Object extra, String event, Pair... pairs) {
        Log.d("Ads", event + " " + Arrays.toString(pairs));
    }
}
