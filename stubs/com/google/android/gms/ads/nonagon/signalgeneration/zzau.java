// Stand-in for play-services-ads zzau (the signal generator). Its signal-collection webview needs the
// ads SDK core, which this build has none of, so starting it always fails.
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.internal.ads.Gn;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.work.CallbackAdapter;

public class zzau {
    public final Gn r = new Gn();
    /** Start-up attempts so far. */
    public final AtomicInteger J = new AtomicInteger();
    /** Whether the webview has started. */
    public final AtomicBoolean I = new AtomicBoolean();

    /** Starts the webview; the outcome goes to the CallbackAdapter built on this generator. */
    public void a1() {
        new CallbackAdapter(this).F(new IllegalStateException("SDK core not available"));
    }
}
