// Stand-in for play-services-ads zzbk (signal generation): the loaded signal-collection webview.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzbk {
}
