// Stand-in for the obfuscated play-services helper Xe: here the update's download context (i
// activity, j archive path, k password, l VersionUpdateHandler) and b, which runs a result on the
// main thread.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class Xe {
    public final int kind;
    public Object i;
    public Object j;
    public Object k;
    public Object l;

    public Xe(int kind) {
        this.kind = kind;
    }

    /** As a fragment store (i holds an android.app.FragmentManager): the fragment added under the tag who. */
    public base.BaseFragment e(String who) {
        return (base.BaseFragment) ((android.app.FragmentManager) i).findFragmentByTag(who);
    }

    /** Posts the result to the main looper: results show toasts and touch views. */
    public static void b(Xe xe, Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
