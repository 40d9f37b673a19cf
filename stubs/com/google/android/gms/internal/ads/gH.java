// Stand-in for the play-services-ads media player (obfuscated gH): its renderers h and analytics collector B (BackgroundTask 8).
package com.google.android.gms.internal.ads;

public class gH {

    public Renderer[] h;
    public PH B;

    /** A renderer slot; e holds its OI state. */
    public static class Renderer {

        public Object e;
    }
}
