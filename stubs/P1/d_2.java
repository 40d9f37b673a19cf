// Stand-in for the Maps CameraUpdateFactory (obfuscated P1.d): a camera update holds a wrapped CameraPosition.
package P1;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import core.ValueHolder;

public final class d_2 {
    /** newLatLngZoom. */
    public static ValueHolder F(LatLng target, float zoom) {
        return new ValueHolder(new ObjectWrapper(new CameraPosition(target, zoom)));
    }
}
