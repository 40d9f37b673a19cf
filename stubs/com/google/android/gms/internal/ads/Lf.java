// Stand-in for a play-services-ads container (obfuscated Lf) of the ad view x.
package com.google.android.gms.internal.ads;

public class Lf {

    public Qf x;
}
