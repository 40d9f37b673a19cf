// Stand-in for the Maps SDK IProjectionDelegate proxy.
package app.mapapi;

import android.os.IBinder;

import app.binder.BinderProxy;

public final class MapDelegate extends BinderProxy {
    public MapDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }
}
