// Stand-in for the android-maps-utils Cluster (obfuscated x2.a): the items drawn together.
package x2;

import app.map.MarkerPosition;

import java.util.List;

public final class a_2 {
    public final List<MarkerPosition> items;

    public a_2(List<MarkerPosition> items) {
        this.items = items;
    }
}
