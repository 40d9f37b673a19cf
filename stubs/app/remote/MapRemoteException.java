// Stand-in for the Maps SDK RuntimeRemoteException (as used by the projection call).
package app.remote;

import android.os.RemoteException;

public final class MapRemoteException extends RuntimeException {
    public MapRemoteException(RemoteException cause) {
        super(cause);
    }
}
