// Stand-in for a play-services-ads custom-tab helper (obfuscated z8): reports navigations through d (BackgroundTask 4).
package com.google.android.gms.internal.ads;

public class z8 {

    public Dn d;
}
