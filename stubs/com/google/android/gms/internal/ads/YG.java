// Stand-in for a play-services-ads media analytics event (obfuscated YG) with its code.
package com.google.android.gms.internal.ads;

public class YG {

    public final int a;

    public YG(int a) {
        this.a = a;
    }
}
