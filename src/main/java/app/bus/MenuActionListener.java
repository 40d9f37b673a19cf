/*
 * Reacts to two menu items. For the map, it flips the item title between GO and BACK, clears every
 * marker and cluster item, reloads the stops of the direction the title now names, and posts a
 * MapAction. For the web page, it flips the favorite flag and icon, then writes the page's block
 * record to the favorites database with favorite set to "1" or "0".
 */
package app.bus;

import android.view.MenuItem;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

import actions.MapAction;
import c0.s_2;
import data.AppDatabase;
import x2.b_2;
import y2.d_2;

/**
 * One listener serves two menus. Action 0 is the RouteMapFragment direction toggle, and any other
 * value is the WebPage favorite toggle. The owner must be of the matching type or the cast
 * throws.
 */
public final class MenuActionListener implements MenuItem.OnMenuItemClickListener {
    /**
     * 0 selects the map branch, and every other value selects the favorite branch.
     */
    public final int action;
    public final s_2 owner;

    public MenuActionListener(int action, s_2 owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (action) {
            case 0 -> {
                // RouteMapFragment toggle menu
                String nowTitle = item.getTitle().toString();
                // The title names the direction on screen. Tapping "GO" gives isGoToBack false, so
                // the title becomes "BACK" and the back stops load. Tapping "BACK" gives true, so
                // the title becomes "GO" and the go stops load. The comparison ignores case.
                boolean isGoToBack = !nowTitle.equalsIgnoreCase("go");

                String nextTitle = (isGoToBack ? "go" : "back").toUpperCase();
                item.setTitle(nextTitle);

                RouteMapFragment f = (RouteMapFragment) owner;

                ((ConcurrentHashMap) f.markerMap.value).clear();
                b_2 clusterManager = f.clusterManager;
                if (clusterManager != null) {
                    // clear the cluster items under the algorithm's write lock
                    d_2 algorithm = clusterManager.k;
                    algorithm.a.writeLock().lock();
                    try {
                        algorithm.d();
                    } finally {
                        algorithm.c();
                    }
                }

                RouteMapFragment.loadStops(f, isGoToBack);

                // Cleared because it may refer to a marker that was just removed.
                f.selectedItem = null;
                f.postToMainThread(new MapAction(1, f), 0L);
                // Returning false leaves the click unconsumed for the menu system.
                return false;
            }

            default -> {
                // WebPage favorite toggle menu
                WebPage f = (WebPage) owner;

                // The flag flips before the save, so the stored value and the icon both reflect
                // the new state.
                f.isFavorite = !f.isFavorite;
                item.setIcon(f.isFavorite ? R.drawable.ic_m_fi : R.drawable.ic_m_fo);

                try {
                    // Both ids come from the first routeData object. A missing element or key
                    // throws JSONException before saveBlock is reached, so nothing is written.
                    String dynamicId = f.routeData.getJSONObject(0).getString("dynamic_id");
                    String title = f.g().getTitle().toString();
                    String city = f.routeData.getJSONObject(0).getString("city");
                    String routes = f.routes.toString();
                    String data = f.data;
                    String favorite = f.isFavorite ? "1" : "0";

                    AppDatabase.favoriteDb.saveBlock(dynamicId, title, city, routes, f.query, data, favorite);

                    AppDatabase.favoriteDb.logBlockTable();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return false;
            }
        }
    }
}
