package app.map;

public final class MapDefaults {
    public double latitude;
    public double longitude;
    public float zoom;
    public int markerLayoutId;
    public boolean animate;
    public int numberViewId;
    public int pageViewId;
    public boolean enabled;

    public static final MapDefaults DEFAULTS;

    static {
        MapDefaults defaults = new MapDefaults();
        defaults.enabled = true;
        defaults.animate = false;
        // Coordinates and ids default to -1, zoom to 15 (the same as MoveCameraTask), animate
        // to false and enabled to true.
        defaults.latitude = -1.0;
        defaults.longitude = -1.0;
        defaults.zoom = 15.0F;
        defaults.markerLayoutId = -1;
        defaults.numberViewId = -1;
        defaults.pageViewId = -1;
        DEFAULTS = defaults;
    }
}
