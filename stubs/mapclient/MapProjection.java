// Stand-in for the Maps SDK IGoogleMapDelegate proxy (readable-name twin of P1.f), on the binder proxy base.
package mapclient;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;

public class MapProjection extends BinderProxy {
    public MapProjection(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    public final Parcel obtainRequest() {
        return newRequest();
    }

    public final Parcel transactForReply(Parcel request, int code) throws RemoteException {
        return call(request, code);
    }

    public final void transactVoid(Parcel request, int code) throws RemoteException {
        call(request, code).recycle();
    }
}
