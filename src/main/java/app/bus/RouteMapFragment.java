/*
 * Shows the stops of one bus route in one direction on a Google map. newInstance stores the route
 * id, stop sequence and direction as arguments. y reads them, loads the route's params JSON from
 * the route database, centers the shared MapDefaults on the chosen stop and registers this
 * fragment for the map. loadStops turns one direction's stop array into MarkerData entries in
 * markerMap. The menu item built in x hands direction switches to MenuActionListener, which clears
 * the map and calls loadStops again.
 */
package app.bus;

import A0.e_2;
import A1.y_2;
import O1.h_2;
import app.map.MapFragment;
import app.map.MapDefaults;
import app.map.MarkerData;
import navigation.App;
import data.AppDatabase;
import app.collection.MapCollection;
import text.QueryBuilder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteMapFragment extends MapFragment {

    /**
     * sequence is 1-based: y reads element sequence - 1 of the direction array, so 3 selects the
     * third stop.
     */
    public static RouteMapFragment newInstance(String routeId, int sequence, boolean isGo) {
        RouteMapFragment fragment = new RouteMapFragment();
        Bundle bundle = new Bundle();
        bundle.putString("routeId", routeId);
        bundle.putInt("sequence", sequence);
        bundle.putBoolean("isGo", isGo);
        fragment.T(bundle);
        return fragment;
    }
    /**
     * Evaluated once per instance from the default locale. It picks the "Zh_tw" or "En" key of
     * each stop name, and a later locale change does not affect an existing fragment.
     */
    public final boolean isTaiwan = Locale.getDefault().getISO3Country().equals("TWN");

    //View class
    public MenuItem toggleItem = null;

    //paramters
    public double latitude = -1, longitude = -1;
    /**
     * stopUid, latitude and longitude keep their defaults ("" and -1) if the stop lookup in y
     * fails.
     */
    public String stopUid = "";
    public JSONObject routeParams = null;
    public int sequence = 0;
    public boolean isGo = false;
    public boolean loaded = false;

    public RouteMapFragment() {}
    @Override
    public final void x(Menu menu) {
        // The title names the direction shown. MenuActionListener reads it back to decide which
        // direction comes next, so the two spellings must stay "go" and "back".
        toggleItem = menu.add((isGo ? "go" : "back").toUpperCase());
        toggleItem.setCheckable(false);
        toggleItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toggleItem.setOnMenuItemClickListener(new MenuActionListener(0, this));
    }
    @Override
    public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        w(savedInstanceState);

        //Get parameter
        String routeId;
        int sequence;
        boolean isGo;
        if (m != null) {
            //route_id
            routeId = m.getString("routeId");
            //sequence
            sequence = m.getInt("sequence");
            //isGo or isBack
            isGo = m.getBoolean("isGo");
        } else {
            routeId = "TPE10132";
            sequence = 3;
            isGo = true;
        }
        App app = App.instance;
        if (app.activity.l() != null) app.activity.l().D().toString();

        View rootView = inflater.inflate(R.layout.i_fg_rmm, container, false);
        U();
        //Assign
        this.isGo = isGo;
        loaded = true;
        //Query database
        String where = QueryBuilder.concat(
                "SELECT * FROM info WHERE id like '",routeId,"' ");
        // Only the first matching row is used. A routeId with no row leaves routeParams null and
        // the map without stops.
        ArrayList<JSONObject> listData = AppDatabase.routeDb.queryAttached(where);

        try {
            JSONObject itemData = listData.get(0);
            routeParams = new JSONObject(itemData.getString("params"));
            // routeParams and this.sequence are assigned before the stop lookup, so a bad sequence
            // still leaves routeParams usable by loadStops; only the stop fields keep their
            // defaults. Sequence 0 gives index -1, which getJSONObject rejects with JSONException.
            this.sequence = sequence;
            JSONObject state = routeParams
                    .getJSONArray(this.isGo ? "go" : "back")
                    .getJSONObject(this.sequence - 1);
            //Assign next
            stopUid = state.getString("UID");
            state.getJSONObject("Name").getString(isTaiwan ? "Zh_tw" : "En");
            JSONObject statePosition = state.getJSONObject("Position");
            latitude = statePosition.getDouble("Lat");
            longitude = statePosition.getDouble("Lng");
        } catch (JSONException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        //Load fragment after read data
        SupportMapFragment mapFragment = (SupportMapFragment) h().B(R.id.fragmentMap);
        y_2.c("getMapAsync must be called on the main thread.");
        h_2 lifecycleHelper = mapFragment.c0;
        e_2 mapViewHolder = (e_2) lifecycleHelper.h;
        if (mapViewHolder != null) {
            mapViewHolder.D(this);
        } else {
            lifecycleHelper.o.add(this);
        }
        //Map defaults
        MapDefaults defaults = MapDefaults.DEFAULTS;
        defaults.enabled = false;
        defaults.latitude = latitude;
        defaults.longitude = longitude;
        defaults.markerLayoutId = R.layout.item_marker_bus;
        defaults.pageViewId = R.id.pageView;
        defaults.numberViewId = R.id.numberView;
        defaults.animate = true;
        // mapReadyCallback is set by a field initializer, so it already exists when y runs.
        mapReadyTask = this.mapReadyCallback;
        return rootView;
    }
    @Override
    public final void B() {
        L = true;
    }

    //Listener class
    public final MapCollection mapReadyCallback = new MapCollection(13, this);
    /**
     * routeParams is set by y; without it (no row for the route) no stop is loaded. Markers are
     * keyed by stop UID and existing keys are never overwritten, so the first stop with a given
     * UID wins. Callers clear the map before switching direction.
     */
    public static void loadStops(RouteMapFragment mapFragment, boolean isGo) {
        //Get selected direction
        String selectedKey = isGo ? "go" : "back";
        // The early return sits before the try, so a missing routeParams adds no markers and
        // prints nothing.
        if (mapFragment.routeParams == null) return;
        //Load items
        try {
            JSONArray selectedArray = mapFragment.routeParams.getJSONArray(selectedKey);
            // A JSONException partway through keeps the markers already added and skips the
            // remaining stops.
            for (int i = 0; i < selectedArray.length(); i++) {
                JSONObject selectedItem = selectedArray.getJSONObject(i);
                String stopUID = selectedItem.getString("UID");
                String stopName = selectedItem.getJSONObject("Name")
                        .getString(mapFragment.isTaiwan ? "Zh_tw" : "En");
                JSONObject stopPosition = selectedItem.getJSONObject("Position");
                double lat = stopPosition.getDouble("Lat");
                double lng = stopPosition.getDouble("Lng");

                ConcurrentHashMap<String, MarkerData> markerMap = (ConcurrentHashMap) mapFragment.markerMap.value;

                if (!markerMap.containsKey(stopUID)) {
                    MarkerData marker = new MarkerData();
                    marker.markerImageKey = null;
                    marker.markerKey = stopUID;
                    marker.latitude = lat;
                    marker.longitude = lng;
                    marker.snippet = stopName;
                    // properties holds the whole stop object as parsed, with UID, Name and
                    // Position included.
                    marker.properties = selectedItem;
                    markerMap.put(stopUID, marker);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
