// Stand-in for android-maps-utils MarkerManager (outer role) and the Maps SDK GoogleMap it wraps (as .wrapped); compiled for ObjectRegistry and DispatchRunnable 0, which the app's map path does not run.
package mapview;

import java.util.HashMap;

import listeners.InfoWindowListener;

public class MapViewHolder implements InfoWindowListener {
    /** As marker manager: the map (a MapViewHolder); as map: its IGoogleMapDelegate (a MapProjection). */
    public Object wrapped;
    /** As marker manager: marker -> the ObjectRegistry (collection) that made it. */
    public final HashMap objectOwners = new HashMap();
    /** As map: the listeners and the info-window adapter set on it. */
    public MapViewHolder infoWindowClickListener;
    public MapViewHolder markerClickListener;
    public MapViewHolder infoWindowAdapter;

    public MapViewHolder(Object wrapped) {
        this.wrapped = wrapped;
    }

    /** setOnInfoWindowClickListener. */
    public final void bindInfoWindowClicks(MapViewHolder listener) {
        infoWindowClickListener = listener;
    }

    /** setOnMarkerClickListener. */
    public final void bindMarkerClicks(MapViewHolder listener) {
        markerClickListener = listener;
    }

    /** setInfoWindowAdapter. */
    public final void bindInfoWindowAdapter(MapViewHolder adapter) {
        infoWindowAdapter = adapter;
    }

    /** Marker.remove. */
    public static void removeFromMap(Object marker) {
        ((markers.ConnectionState) marker).remove();
    }
}
