// Stand-in for the play-services DeferredLifecycleHelper (obfuscated O1.h): the map once created, and callbacks waiting for it.
package O1;

import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;

public final class h_2 {
    /** The map (A0.e_2), null until the map fragment has made its view. */
    public Object h;
    /** OnMapReadyCallbacks queued before the map existed. */
    public final ArrayList<OnMapReadyCallback> o = new ArrayList<>();
}
