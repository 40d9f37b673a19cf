// Stand-in for play-services-ads zzbd (the flag reader): no server configuration, so each flag reads its default.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.i8;

public final class zzbd {
    private static final zzbd INSTANCE = new zzbd();

    public static zzbd zzc() {
        return INSTANCE;
    }

    public Object a(i8 flag) {
        return flag.defaultValue;
    }
}
