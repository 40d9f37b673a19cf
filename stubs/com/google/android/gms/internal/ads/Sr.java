// Stand-in for a play-services-ads handler wrapper (obfuscated Sr): b posts to handler a.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public class Sr {

    public final Handler a;

    public Sr(Handler a) {
        this.a = a;
    }

    public boolean b(Runnable runnable) {
        return a.post(runnable);
    }
}
