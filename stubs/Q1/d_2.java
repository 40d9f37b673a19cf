// Stand-in for the Maps SDK MarkerOptions (obfuscated Q1.d): position, title, snippet and icon of a marker to add.
package Q1;

import com.google.android.gms.maps.model.LatLng;

public final class d_2 {
    public LatLng h;
    public String i;
    public String j;
    public b_2 k;
}
