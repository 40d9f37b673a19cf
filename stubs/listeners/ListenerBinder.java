// Stand-in for the Google Maps listener binder (zzaX-style IInterface stub): a Binder carrying a map listener to the map service.
package listeners;

import android.os.Binder;

public class ListenerBinder extends Binder {

    public final Object listener;

    public ListenerBinder(Object listener) {
        this.listener = listener;
    }
}
