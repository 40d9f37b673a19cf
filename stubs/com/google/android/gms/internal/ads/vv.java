// Stand-in for the play-services-ads signal info lookup (obfuscated vv).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class vv {

    private vv() {
    }

    /** The ad SDK stand-in never serves ads, so it has no signal info to give: null. */
    public static U4 c(Context context, String packageName, String versionCode) {
        return null;
    }
}
