// Stand-in for the Maps IGoogleMapDelegate proxy (obfuscated P1.f): applies camera requests to the map stand-in.
package P1;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;

public final class f extends K1.a_2 {
    public final A0.e_2 map;

    public f(A0.e_2 map) {
        super("com.google.android.gms.maps.internal.IGoogleMapDelegate");
        this.map = map;
    }

    /** Code 4 moves the camera, code 5 animates it; the request is recycled. */
    @Override
    public void Y0(Parcel request, int code) {
        request.setDataPosition(0);
        request.enforceInterface(descriptor);
        IBinder update = request.readStrongBinder();
        request.recycle();
        if ((code == 4 || code == 5) && update instanceof ObjectWrapper) {
            map.moveCamera((CameraPosition) ((ObjectWrapper) update).value, code == 5);
        }
    }
}
