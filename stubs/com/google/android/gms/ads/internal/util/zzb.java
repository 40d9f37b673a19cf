// Stand-in for the play-services-ads util task base (zzb): zza is the task's work (DispatchRunnable 25 runs it).
package com.google.android.gms.ads.internal.util;

public abstract class zzb {

    public abstract void zza();
}
