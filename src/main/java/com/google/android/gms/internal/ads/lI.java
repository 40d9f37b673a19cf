/*
 * Holds a P6 reference and two fixed longs, plus a mutable long d that starts at 0.
 */
package com.google.android.gms.internal.ads;

public final class lI {
    public final long c;

    public final P6 a;
    public final long b;
    public long d;

    public lI(P6 a, long b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
