// Stand-in for a play-services-ads player event (obfuscated XG) carrying a value.
package com.google.android.gms.internal.ads;

public class XG {

    public final int a;

    public XG(int a) {
        this.a = a;
    }
}
