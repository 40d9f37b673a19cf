package app.collection;

import actions.MapAction;
import app.bus.RouteMapFragment;
import app.map.MapFragment;
import app.map.MarkerData;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one value, chosen by kind: 1 the marker map (stop UID to MarkerData); 2 a MapFragment whose
 * markers are refreshed each time the camera stops; 13 a RouteMapFragment, readied when its map is
 * ready.
 */
public final class MapCollection implements A0.e_2.OnCameraIdleListener, Runnable {
    public final int kind;
    public Object value;

    public MapCollection(int kind) {
        this(kind, null);
    }

    public MapCollection(int kind, Object target) {
        this.kind = kind;
        this.value = kind == 1 ? new ConcurrentHashMap<String, MarkerData>() : target;
    }

    /** Kind 2: only the markers inside the new visible region are kept. */
    @Override
    public void onCameraIdle() {
        if (kind == 2) {
            ((MapFragment) value).refreshMarkers();
        }
    }

    /**
     * Kind 13, run by MapFragment when the map is ready: loads the stops of the fragment's direction
     * and selects its stop from a background thread (the markers come only after the camera move).
     */
    @Override
    public void run() {
        if (kind == 13) {
            RouteMapFragment fragment = (RouteMapFragment) value;
            RouteMapFragment.loadStops(fragment, fragment.isGo);
            new Thread(new MapAction(2, fragment)).start();
        }
    }
}
