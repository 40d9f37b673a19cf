// Stand-in for a play-services-ads container (obfuscated dg) of the ad view n.
package com.google.android.gms.internal.ads;

public class dg {

    public Qf n;
}
