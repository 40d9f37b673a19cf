// Stand-in for play-services-ads zzz (an overlay's event listener): its state and the events it sends on, logged.
package com.google.android.gms.ads.internal.overlay;

import android.util.Log;

import java.util.Map;

public class zzz {
    public String a;
    public Object b;
    public boolean e;

    /** Sends an event with its parameters. */
    public void a(Map params, String event) {
        Log.d("Ads", event + " " + params);
    }
}
