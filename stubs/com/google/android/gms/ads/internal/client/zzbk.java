// Stand-in for play-services-ads IAdListener (zzbk): told when an ad failed to load.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbk {

    void zze(int errorCode) throws RemoteException;
}
