package app.map;

import android.graphics.Color;

import app.collection.MapCollection;
import app.icons.IconCallback;
import app.bus.RouteMapFragment;

import h.i;

import org.json.JSONException;

import z2.j_2;

/**
 * Cluster renderer whose marker icons show the sequence number in a state-dependent colour.
 */
public final class MarkerRenderer extends j_2 {
    public final MapCollection fragmentRef;

    /**
     * Constructs a MarkerRenderer instance.
     *
     * @param activity        The activity context for resources and UI operations.
     * @param map             The map instance.
     * @param clusterManager  The cluster manager for handling marker clusters.
     * @param fragmentRef     Holder of the fragment whose state decides the marker colour.
     */
    public MarkerRenderer(i activity, A0.e_2 map, x2.b_2 clusterManager, MapCollection fragmentRef) {
        super(activity,  map,  clusterManager);
        this.fragmentRef = fragmentRef;
    }

    /**
     * Sets the marker options for a marker.
     * Decides the icon and the text
     * @param mp   The MarkerPosition data.
     * @param options The marker options to set/update.
     */
    @Override
    public final void d(MarkerPosition mp, Q1.d_2 options) {
        Q1.b_2 icon = null;
        // Without fragmentRef, the icon stays null. Its value must be a RouteMapFragment.
        if(fragmentRef != null) {
            MarkerData md = mp.data;
            RouteMapFragment rmf = (RouteMapFragment) fragmentRef.value;
            // The direction comes from the toggle item's title, matched case-insensitively against
            // "go".
            boolean isGo = rmf.toggleItem.getTitle().toString().equalsIgnoreCase("go");
            try {
                String seq = md.properties.getString("Sequence");
                String colorCode = isGo ? "#93C775" : "#7DC9C9";
                // Red only when both sequence and direction match the fragment. For example, "7"
                // with rmf.sequence 7 and the same isGo gives red. A non-numeric Sequence throws
                // NumberFormatException, which is not caught here.
                if(rmf.sequence == Integer.parseInt(seq) && isGo == rmf.isGo) {
                    colorCode = "#ff0000";
                }
                icon = IconCallback.create(rmf.i(), seq, Color.parseColor(colorCode));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        options.k = icon;
        options.i = mp.data.snippet;
        options.j = null;
    }

    /**
     * Determines whether a cluster should be rendered as a cluster.
     *
     * @param cluster The marker cluster.
     * @return Always returns false.
     */
    @Override
    public final boolean e(x2.a_2 cluster) {
        return false;
    }
}
