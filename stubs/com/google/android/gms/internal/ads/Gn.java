// Stand-in for the obfuscated play-services-ads Gn: the reporting context a signal event is sent with.
package com.google.android.gms.internal.ads;

public class Gn {
}
