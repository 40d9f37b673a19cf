// Stand-in for a play-services-ads media renderer's state (obfuscated OI).
package com.google.android.gms.internal.ads;

public class OI {

    public int i;
}
