// Stand-in for the Maps SDK RuntimeRemoteException (obfuscated B1.b): a RemoteException made unchecked.
package B1;

import android.os.RemoteException;

public final class b_2 extends RuntimeException {
    public b_2(RemoteException cause) {
        super(cause);
    }
}
