/*
 * Hosts a Google map whose markers come from a concurrent map of key to MarkerData and are drawn
 * through a cluster manager. onMapReady wires everything, then either proceeds or asks for
 * location permissions, whose answer arrives in G. refreshMarkers rebuilds the cluster items from
 * the markers in view. TaskRunner records the opened marker in selectedItem, which refreshMarkers
 * keeps as the same object. googleMap and clusterManager stay null until onMapReady.
 */
package app.map;

import app.collection.MapCollection;
import core.ValueHolder;
import app.tasks.DispatchRunnable;
import app.work.Callback;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import base.BaseFragment;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class MapFragment extends BaseFragment implements OnMapReadyCallback {

    public A0.e_2 googleMap = null;
    public Callback infoWindowAdapter = null;

    public x2.b_2 clusterManager = null;
    public MarkerRenderer markerRenderer = null;

    /**
     * Its value is a ConcurrentHashMap from marker key to MarkerData, read by refreshMarkers and
     * TaskRunner.
     */
    public final MapCollection markerMap = new MapCollection(1);

    /**
     * MarkerPosition of the marker TaskRunner last opened; refreshMarkers re-adds this object
     * instead of a fresh one for the same key.
     */
    public MarkerPosition selectedItem = null;
    /**
     * Optional, and must be set before the map is ready: it is passed to MarkerRenderer, which
     * reads a RouteMapFragment from its value.
     */
    public MapCollection mapReadyTask = null;

    public final ValueHolder mapCallback = new ValueHolder(this);
    public final Callback clusterCallback = new Callback(this);
    public final MapCollection cameraIdleListener = new MapCollection(2, this);

    /**
     * OnRequestPermissionsResult callback function
     */
    @Override
    public final void G(int requestCode, String[] permissions, int[] grantResults) {
        // Code 100 matches the request made in onMapReady. Only the first result is checked, so
        // both permissions are read again before repeating the granted branch of onMapReady.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                googleMap.V();
                new Thread(new DispatchRunnable(2, this)).start();
            }
        }
    }

    /**
     * The map is ready (getMapAsync, posted to the main thread after the view was made): markers are
     * drawn by MarkerRenderer (mapReadyTask tells it the fragment), redrawn each time the camera
     * stops, and shown in CallbackAdapter's info window. mapReadyTask then readies the subclass. With
     * both location permissions the my-location layer goes on and the location is looked up;
     * otherwise they are asked for (code 100, see G) and the camera goes to the defaults.
     */
    @Override
    public void onMapReady(A0.e_2 map) {
        googleMap = map;
        clusterManager = new x2.b_2(i(), map);
        markerRenderer = new MarkerRenderer((h.i) g(), map, clusterManager, mapReadyTask);
        clusterManager.setRenderer(markerRenderer);
        infoWindowAdapter = new Callback(g());
        map.U(infoWindowAdapter);
        map.setOnCameraIdleListener(cameraIdleListener);
        // Runs only after the renderer, adapter and camera-idle listener are in place.
        if (mapReadyTask != null) {
            mapReadyTask.run();
        }
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            map.V();
            new Thread(new DispatchRunnable(2, this)).start();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
            new DispatchRunnable(1, new DispatchRunnable(2, this)).run();
        }
    }

    /**
     * Runs the task on the main thread, directly or after the given delay in milliseconds.
     */
    public final void postToMainThread(Runnable runnable, long delayMillis) {
        // On the main thread the task runs synchronously and the delay is ignored.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        // Off the main thread the task needs g() and the context from O(); when either is null the
        // task is dropped without running. A delay of 0 uses post; any other value uses
        // postDelayed.
        if (g() != null) {
            Reference reference = new WeakReference<>(O());
            if (reference.get() != null) {
                Context context = (Context) reference.get();
                if (delayMillis == 0L) {
                    new Handler(context.getMainLooper()).post(runnable);
                    return;
                }
                new Handler(context.getMainLooper()).postDelayed(runnable, delayMillis);
            }
        }
    }

    /**
     * Checks if an app has a specific permission.
     */
    public final boolean hasPermission(String permission) {
        // False when i() is null, so no permission counts as granted then.
        return i() != null && C.f.a(i(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Clears the cluster items and adds one for every marker inside the visible bounds.
     */
    public final void refreshMarkers() {
        y2.d_2 algorithm = clusterManager.k;
        // Each store change takes the write lock first and calls c() in finally, so c() runs even
        // if the change throws.
        algorithm.a.writeLock().lock();
        try {
            algorithm.d();
        } finally {
            algorithm.c();
        }

        // Falls back to a zero-size box at (0,0) when there is no map or E() throws, which is
        // logged as needing the main thread; then only a marker at exactly 0,0 passes contains.
        LatLngBounds bounds = new LatLngBounds(new LatLng(0,0), new LatLng(0,0));
        if(googleMap != null) {
            try {
                bounds = googleMap.E().v().l;
            } catch (Exception e) {
                Log.v("FragmentGoogleMap", "Need in Main Thread:" + e.getMessage());
            }
        }

        ArrayList<MarkerData> items = new ArrayList<>();
        ConcurrentHashMap<String, MarkerData> markers = (ConcurrentHashMap<String, MarkerData>) markerMap.value;
        int size = markers.values().size();
        // Copies the values once so the loop works on a fixed array. If entries vanish between
        // size() and toArray, the trailing slots stay null and the null check skips them.
        MarkerData[] snapshot = new MarkerData[size];
        markers.values().toArray(snapshot);
        for (int index = 0; index < size; index++) {
            MarkerData data = snapshot[index];
            if (data != null && bounds.contains(new LatLng(data.latitude, data.longitude))) {
                items.add(data);
            }
        }
        for (MarkerData item : items) {
            // Keeps the selected marker's existing MarkerPosition, so TaskRunner, which looks up
            // the rendered marker by that object, still finds it; every other item gets a new
            // MarkerPosition.
            if (selectedItem != null && item.markerKey.equals(selectedItem.data.markerKey)) {
                y2.d_2 store = clusterManager.k;
                store.a.writeLock().lock();
                try {
                    store.b.d(selectedItem);
                } finally {
                    store.c();
                }
            } else {
                item.markerItem = new MarkerPosition(item);
                y2.d_2 store = clusterManager.k;
                store.a.writeLock().lock();
                try {
                    store.b.d(item.markerItem);
                } finally {
                    store.c();
                }
            }
        }
        clusterManager.a();
    }

    public final void moveCamera(double latitude, double longitude, Float zoom, boolean animate) {
        //创建一个经纬坐标，第一个参数表示纬度，第二个参数表示经度
        LatLng latLng = new LatLng(latitude, longitude);

        // Calls made before onMapReady has set googleMap are ignored.
        if (googleMap == null) {
            return;
        }

        K1.a_2 delegate = (P1.f) googleMap.i;
        // Both branches build the same update from latLng and zoom and differ only in the
        // transaction code sent: 5 when animating, 4 otherwise.
        if (animate) {
            ValueHolder update = P1.d_2.F(latLng, zoom);
            try {
                G1.a_2 wrapper = (G1.a_2) update.value;
                Parcel parcel = delegate.U();
                M1.d_2.c(parcel, wrapper);
                delegate.Y0(parcel, 5);
            } catch (RemoteException e) {
                // RemoteException is rethrown wrapped in B1.b_2, which must be unchecked because
                // moveCamera declares no exceptions.
                throw new B1.b_2(e);
            }
        } else {
        //创建一个CameraUpdate对象并指定经纬坐标和地图的放大倍数
            ValueHolder update = P1.d_2.F(latLng, zoom);
            try {
                G1.a_2 wrapper = (G1.a_2) update.value;
                Parcel parcel = delegate.U();
                M1.d_2.c(parcel, wrapper);
                delegate.Y0(parcel, 4);
            } catch (RemoteException e) {
                throw new B1.b_2(e);
            }
        }
    }
}
