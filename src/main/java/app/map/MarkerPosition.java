package app.map;

import com.google.android.gms.maps.model.LatLng;

/**
 * Pairs marker data with its LatLng location.
 */
public final class MarkerPosition {
    public final MarkerData data;
    public final LatLng position;

    public MarkerPosition(MarkerData data) {
        this.data = data;
        // The position is fixed at construction; later coordinate changes in data are not
        // reflected.
        this.position = new LatLng(data.latitude, data.longitude);
    }
}
