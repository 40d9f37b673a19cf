// Stand-in for the obfuscated play-services-ads overlay event Ew: a code and a message.
package com.google.android.gms.internal.ads;

public final class Ew {
    public final int a;
    public final String b;

    public Ew(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
