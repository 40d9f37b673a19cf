// Stand-in for a play-services-ads signal fetcher (obfuscated J5): context a, executor b for retries (while l), last info h (BackgroundTask 3).
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class J5 {

    public Context a;
    public ExecutorService b;
    public Future i;
    public U4 h;
    /** Whether failed fetches are retried. */
    public boolean l;
}
