// Stand-in for a play-services-ads event reporter (obfuscated Dn): a() starts an event.
package com.google.android.gms.internal.ads;

public class Dn {

    public cm a() {
        return new cm();
    }
}
