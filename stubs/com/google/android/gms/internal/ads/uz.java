// Stand-in for the play-services-ads runnable R8 merged here (obfuscated uz); kind 20 delivers an event to its Fl and counts it done.
package com.google.android.gms.internal.ads;

public class uz implements Runnable {

    private final Fl holder;
    private final XG event;

    public uz(Fl holder, int kind, XG event) {
        this.holder = holder;
        this.event = event;
    }

    @Override
    public void run() {
        holder.a--;
        holder.e = event;
    }
}
