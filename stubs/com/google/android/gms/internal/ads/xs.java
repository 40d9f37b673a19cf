// Stand-in for a play-services-ads media class (obfuscated xs) holding its log tag.
package com.google.android.gms.internal.ads;

public final class xs {

    public static final String a = "MediaPlayer";

    private xs() {
    }
}
