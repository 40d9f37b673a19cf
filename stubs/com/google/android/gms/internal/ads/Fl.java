// Stand-in for a play-services-ads player state holder (obfuscated Fl): a pending updates, b the handler events go out on, c the player's handler, d the value, e the last event delivered.
package com.google.android.gms.internal.ads;

public class Fl {

    public int a;
    public Object b;
    public Object c;
    public Object d;
    public XG e;

    public void m(int value) {
        d = value;
    }
}
