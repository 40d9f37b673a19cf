// Stand-in for the play-services-ads media player chain (obfuscated J): player b, its internal player h, whose state holder is H (BackgroundTask 9).
package com.google.android.gms.internal.ads;

public class J_2 {

    public J_2 b;
    public J_2 h;
    public Fl H;
}
