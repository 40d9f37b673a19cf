// Stand-in for play-services-ads' lite-mode ad manager (zzfm): its listener h gets the failure (DispatchRunnable 21).
package com.google.android.gms.ads.internal.client;

public class zzfm {

    public zzbk h;
}
