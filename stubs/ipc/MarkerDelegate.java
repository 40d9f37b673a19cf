// Stand-in for the Maps SDK IMarkerDelegate proxy.
package ipc;

import android.os.IBinder;
import android.os.RemoteException;

import app.binder.BinderProxy;
import errors.RemoteCallException;

/**
 * Offers only remove, unlike the Maps SDK marker delegate, which has many calls.
 */
public final class MarkerDelegate extends BinderProxy {
    public MarkerDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    /** remove (code 1). */
    public void remove() {
        try {
            call(newRequest(), 1).recycle();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
