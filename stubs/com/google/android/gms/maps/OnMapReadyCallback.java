// Stand-in for the Maps SDK OnMapReadyCallback: hears when the map (A0.e_2) can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(A0.e_2 map);
}
