// Stand-in for a play-services-ads event (obfuscated cm): key/value pairs k, sent by s. With no ad server it goes to the log.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.LinkedHashMap;

public class cm {

    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public void k(String key, String value) {
        params.put(key, value);
    }

    public void s() {
        Log.d("Ads", "event " + params);
    }
}
