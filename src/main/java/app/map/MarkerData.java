package app.map;

import org.json.JSONObject;

public final class MarkerData {
    /**
     * Unique key.
     */
    public String markerKey;

    /**
     * Geo location.
     */
    public double latitude;
    public double longitude;

    /**
     * JSON properties; the "Sequence" value decides the marker icon.
     */
    public JSONObject properties;

    /**
     * The snippet text of the marker.
     */
    public String snippet;


    /**
     * Set by MapFragment.refreshMarkers for visible items that are not selected; null until then.
     */
    public MarkerPosition markerItem;

    /**
     * Set to null by RouteMapFragment.loadStops; nothing reads it.
     */
    public String markerImageKey;
}
