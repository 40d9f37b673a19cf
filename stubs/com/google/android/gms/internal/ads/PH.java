// Stand-in for the play-services-ads media analytics collector (obfuscated PH): l() stamps an event, i(...) hands it to the listeners.
package com.google.android.gms.internal.ads;

import android.os.SystemClock;

import java.util.ArrayList;

public class PH {

    public interface Listener {

        void onEvent(Object eventTime, int eventId, YG event);
    }

    public final ArrayList<Listener> listeners = new ArrayList<>();

    public Object l() {
        return SystemClock.elapsedRealtime();
    }

    public void i(Object eventTime, int eventId, YG event) {
        for (Listener listener : listeners) {
            listener.onEvent(eventTime, eventId, event);
        }
    }
}
