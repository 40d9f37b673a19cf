// Stand-in for play-services-ads signal info (obfuscated U4), read by BackgroundTask 3 to decide on a retry.
package com.google.android.gms.internal.ads;

public interface U4 {

    boolean c0();

    /** The 64-character id; all zeros when unset. */
    String n0();

    boolean d0();

    Settings m0();

    interface Settings {

        boolean A();

        int w();
    }
}
