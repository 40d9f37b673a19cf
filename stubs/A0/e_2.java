// Stand-in for the Maps SDK GoogleMap (obfuscated A0.e), also the map fragment's delegate (D = getMapAsync): camera, markers, info-window adapter and listeners kept as plain state; nothing is drawn.
package A0;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import app.mapmodel.MapState;
import app.mapview.InfoViewFactory;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

public class e_2 {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /** Projection: the visible region at the time it was taken. */
    public static final class Projection {
        public final MapState region;

        Projection(MapState region) {
            this.region = region;
        }

        /** getVisibleRegion. */
        public MapState v() {
            return region;
        }
    }

    /** The IGoogleMapDelegate (a P1.f) through which the app moves this map's camera. */
    public final Object i;
    /** The view the map would draw in; its size gives the visible region. */
    public final View view;
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    public int cameraMoves;
    public boolean myLocationEnabled;
    public InfoViewFactory infoWindowAdapter;
    public OnCameraIdleListener cameraIdleListener;
    public final ArrayList<Q1.c_2> markers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public e_2(View view) {
        this.view = view;
        this.i = new P1.f(this);
    }

    /** getMapAsync: the callback gets this map later, on the main thread. */
    public final void D(OnMapReadyCallback callback) {
        main.post(() -> callback.onMapReady(this));
    }

    /** setMyLocationEnabled(true). */
    public final void V() {
        myLocationEnabled = true;
    }

    /** setInfoWindowAdapter; null means the default window. */
    public final void U(InfoViewFactory adapter) {
        infoWindowAdapter = adapter;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    /** getProjection; only on the main thread. */
    public final Projection E() {
        A1.y_2.c("Not on the main thread");
        return new Projection(new MapState(visibleBounds()));
    }

    /** Sets the camera; the camera-idle listener hears of it once the move is over (posted). */
    public final void moveCamera(CameraPosition position, boolean animate) {
        camera = position;
        cameraMoves++;
        main.post(() -> {
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    public final Q1.c_2 addMarker(Q1.d_2 options) {
        Q1.c_2 marker = new Q1.c_2(this, options);
        markers.add(marker);
        return marker;
    }

    /** One info window at a time; its view comes from the adapter (getInfoWindow, then getInfoContents). */
    public final void showInfoWindow(Q1.c_2 marker) {
        for (Q1.c_2 other : markers) {
            other.infoWindowShown = false;
            other.infoWindow = null;
        }
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) window = infoWindowAdapter.getInfoContents(marker);
        }
        marker.infoWindow = window;
        marker.infoWindowShown = true;
    }

    /** Web Mercator: a world 256 * 2^zoom dp wide, the view (or the screen before layout) centred on the camera. */
    public final LatLngBounds visibleBounds() {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        double width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        double height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        double world = 256 * Math.pow(2, camera.zoom) * metrics.density;
        double x = (camera.target.longitude + 180) / 360 * world;
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        return new LatLngBounds(point(x - width / 2, y + height / 2, world), point(x + width / 2, y - height / 2, world));
    }

    private static LatLng point(double x, double y, double world) {
        double lng = x / world * 360 - 180;
        if (lng < -180) lng += 360;
        if (lng > 180) lng -= 360;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(lat, lng);
    }
}
