// Stand-in for the Maps SDK Marker (obfuscated Q1.c): a marker on the map stand-in, with its info-window state.
package Q1;

import android.view.View;

import app.mapmodel.ConnectionState;

public final class c_2 extends ConnectionState {
    public final A0.e_2 map;
    public final b_2 icon;
    public boolean infoWindowShown;
    /** The view the info-window adapter gave, null for the default window. */
    public View infoWindow;

    public c_2(A0.e_2 map, d_2 options) {
        super(options.i, options.j);
        this.map = map;
        this.icon = options.k;
    }

    /** isInfoWindowShown. */
    public boolean d() {
        return infoWindowShown;
    }

    /** showInfoWindow. */
    public void f() {
        map.showInfoWindow(this);
    }

    public void remove() {
        map.markers.remove(this);
        infoWindowShown = false;
        infoWindow = null;
    }
}
