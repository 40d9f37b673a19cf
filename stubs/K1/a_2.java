// Stand-in for the Maps AIDL proxy base (obfuscated K1.a): builds request parcels and sends them.
package K1;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class a_2 {
    public final String descriptor;

    protected a_2(String descriptor) {
        this.descriptor = descriptor;
    }

    /** A request parcel that starts with the interface token. */
    public final Parcel U() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    /** Sends a request that has no reply. */
    public abstract void Y0(Parcel request, int code) throws RemoteException;
}
