package sorting;

import java.util.Comparator;

import org.json.JSONObject;

import app.bus.RouteSearchFragment;
import app.bus.RouteStopFragment;

/**
 * Kind 1 orders city names as AppConstants.cityNames lists them (the owner's cityIndexes). Kind 2
 * orders the routes through a stop: the owner's own route first, then by route name.
 */
public final class StopComparator implements Comparator<Object> {

    public final int kind;
    public final Object owner;

    public StopComparator(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 1) {
            RouteSearchFragment fragment = (RouteSearchFragment) owner;
            return fragment.cityIndexes.get(a) - fragment.cityIndexes.get(b);
        }
        String routeId = ((RouteStopFragment) owner).routeId;
        boolean ownA = routeId.equals(((JSONObject) a).optString("id"));
        boolean ownB = routeId.equals(((JSONObject) b).optString("id"));
        if (ownA != ownB) return ownA ? -1 : 1;
        return RouteComparator.compareNames(((JSONObject) a).optString("route_name"), ((JSONObject) b).optString("route_name"));
    }
}
