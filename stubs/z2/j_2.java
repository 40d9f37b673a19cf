// Stand-in for the android-maps-utils DefaultClusterRenderer (obfuscated z2.j): one marker per item (or one per cluster), kept item -> marker.
package z2;

import app.map.MarkerPosition;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class j_2 {

    /** The marker cache: h maps each item to its marker. */
    public static final class Cache {
        public final HashMap<MarkerPosition, Q1.c_2> h = new HashMap<>();
    }

    public final Cache j = new Cache();
    public final A0.e_2 map;
    /** The marker of a cluster drawn as one, else null. */
    public Q1.c_2 clusterMarker;

    public j_2(h.i activity, A0.e_2 map, x2.b_2 clusterManager) {
        this.map = map;
    }

    /** onBeforeClusterItemRendered: subclasses fill the options (icon, title). */
    public void d(MarkerPosition item, Q1.d_2 options) {
    }

    /** shouldRenderAsCluster: four or more items. */
    public boolean e(x2.a_2 cluster) {
        return cluster.items.size() >= 4;
    }

    /** Drops the markers of items gone, then adds one for each new item; markers of kept items stay the same. */
    public final void render(List<MarkerPosition> items) {
        if (clusterMarker != null) {
            clusterMarker.remove();
            clusterMarker = null;
        }
        boolean asCluster = !items.isEmpty() && e(new x2.a_2(items));
        Iterator<Map.Entry<MarkerPosition, Q1.c_2>> it = j.h.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<MarkerPosition, Q1.c_2> entry = it.next();
            if (asCluster || !items.contains(entry.getKey())) {
                entry.getValue().remove();
                it.remove();
            }
        }
        if (asCluster) {
            Q1.d_2 options = new Q1.d_2();
            options.h = items.get(0).position;
            options.i = String.valueOf(items.size());
            clusterMarker = map.addMarker(options);
            return;
        }
        for (MarkerPosition item : items) {
            if (j.h.containsKey(item)) continue;
            Q1.d_2 options = new Q1.d_2();
            options.h = item.position;
            d(item, options);
            j.h.put(item, map.addMarker(options));
        }
    }
}
