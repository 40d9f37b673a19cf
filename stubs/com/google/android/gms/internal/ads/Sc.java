// Stand-in for play-services-ads Assertions (obfuscated Sc).
package com.google.android.gms.internal.ads;

public final class Sc {

    private Sc() {
    }

    /** checkState: false throws IllegalStateException. */
    public static void L(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}
