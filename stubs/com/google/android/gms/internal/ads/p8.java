// Stand-in for the obfuscated play-services-ads flag table p8: the flags the signal and overlay code reads.
package com.google.android.gms.internal.ads;

public final class p8 {
    /** Whether an overlay event's message is ignored. */
    public static final i8 Kb = new i8(Boolean.FALSE);
    /** Whether signal-collection webview start-up is reported and retried. */
    public static final i8 V9 = new i8(Boolean.TRUE);
    /** How many times that start-up is retried. */
    public static final i8 W9 = new i8(3);
}
