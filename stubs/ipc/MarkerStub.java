// Stand-in for the Maps SDK IMarkerDelegate.Stub: turns a reply's binder into a marker delegate.
package ipc;

import android.os.IBinder;
import android.os.IInterface;

public final class MarkerStub {
    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        return local instanceof MarkerDelegate ? (MarkerDelegate) local : new MarkerDelegate(binder);
    }
}
