// Stand-in for the Maps SDK RuntimeRemoteException (readable-name twin of B1.b).
package errors;

import android.os.RemoteException;

public final class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
