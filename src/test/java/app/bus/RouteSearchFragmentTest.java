/*
 * Checks the route search page through the Screens rule. Keypad keys type a prefix into the search
 * field, and the search groups matching routes by city. The list key opens the other-routes page,
 * and picking a name there comes back as a search. A search run off the main thread shows its
 * result only after the main looper runs. Extra route lines are served so that prefix 3 spans
 * three cities.
 */
package app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;

import appconfig.AppConstants;
import com.ant.twbus.AppStarter;
import com.ant.twbus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.App;

/** Route search, the keypad and the other-routes list. */
@RunWith(RobolectricTestRunner.class)
public class RouteSearchFragmentTest {
    /** Served besides the shipped data: in Taipei "31" and a hidden "3"; in Kaohsiung eleven routes 310-320. */
    @Rule
    public final Screens screens = new Screens(extraRoutes());

    /**
     * Two Taipei lines come first; then i = 10 to 20 adds eleven lines, for example i = 10 gives
     * "R|60010|6|310|A-B|1|TXG401,TXG402". The "3" line differs from "31" by a 0 in the sixth
     * field.
     */
    private static String[] extraRoutes() {
        List<String> lines = new ArrayList<>(Arrays.asList("R|10005|1|31|A-B|1|TPE101,TPE102", "R|10006|1|3|A-B|0|TPE101,TPE102"));
        for (int i = 10; i <= 20; i++) lines.add("R|600" + i + "|6|3" + i + "|A-B|1|TXG401,TXG402");
        return lines.toArray(new String[0]);
    }

    @Test
    public void prefixListsMatchingVisibleRoutesByCityInNaturalOrder() {
        RouteSearchFragment page = screens.searchPage(App.PAGE_ALL_ROUTES);
        Screens.press(page, R.id.pad_key_3);
        assertEquals("3", page.searchText.getText().toString());
        assertEquals(Arrays.asList("臺北市", "臺中市", "高雄市"), Screens.groups(page));
        // Natural order puts 31 before 307, where plain string order would put 307 first, and the
        // hidden route 3 is absent.
        assertEquals(Arrays.asList("31", "307"), Screens.routes(page, 0));
        assertEquals(Arrays.asList("300"), Screens.routes(page, 1));
        // These are the eleven served routes, 310 to 320.
        assertEquals(11, Screens.routes(page, 2).size());
        // Only the first two city groups open expanded; the third stays collapsed.
        assertTrue(page.listView.isGroupExpanded(0) && page.listView.isGroupExpanded(1));
        assertFalse(page.listView.isGroupExpanded(2));
        assertEquals(View.GONE, page.logoView.getVisibility());
    }

    @Test
    public void colourKeyTypesPrefixAndEditingKeysEditIt() {
        RouteSearchFragment page = screens.searchPage(App.PAGE_ALL_ROUTES);
        Screens.press(page, R.id.pad_key_green, R.id.pad_key_1);
        assertEquals(Arrays.asList("新北市"), Screens.groups(page));
        assertEquals(Arrays.asList("綠1"), Screens.routes(page, 0));
        // Delete drops the trailing 1, then key 9 types 綠9, which matches no route.
        Screens.press(page, R.id.pad_key_delete, R.id.pad_key_9);
        assertEquals("綠9", page.searchText.getText().toString());
        assertTrue(Screens.groups(page).isEmpty());
        // The empty search must still close its cursor, so the close guard may report no
        // CursorWindow opened inside queryAttached.
        assertFalse(Screens.cursorLeftOpen("queryAttached"));
        assertEquals(View.VISIBLE, page.logoView.getVisibility());
        Screens.press(page, R.id.pad_key_clear);
        // Clear empties the shared search query, the same field Screens resets before each test.
        assertEquals("", AppConstants.instance.searchQuery);
        assertTrue(Screens.groups(page).isEmpty());
        assertEquals(View.VISIBLE, page.logoView.getVisibility());
    }

    @Test
    public void listKeyOpensOtherRoutesAndPickReturnsToSearch() {
        RouteSearchFragment page = screens.searchPage(App.PAGE_ALL_ROUTES);
        Screens.press(page, R.id.pad_key_list);
        RouteListFragment list = (RouteListFragment) screens.page();
        ListAdapter adapter = list.routeList.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) names.add(adapter.getItem(i).toString());
        // The fixed families and the one remaining name of cities 1-2, in natural order.
        assertEquals(21, names.size());
        assertEquals(Arrays.asList("A", "E", "JOY"), names.subList(0, 3));
        assertTrue(names.contains("信義幹線"));
        assertFalse(names.contains("307") || names.contains("紅30") || names.contains("市民小巴1"));

        Screens.tap(list.routeList, names.indexOf("信義幹線"));
        // A pick replaces the page, so the test waits first for the new search fragment's view and
        // then for its search to fill the groups.
        screens.waitFor(() -> screens.page() instanceof RouteSearchFragment
                && ((RouteSearchFragment) screens.page()).searchText != null);
        RouteSearchFragment back = (RouteSearchFragment) screens.page();
        screens.waitFor(() -> !back.adapter.groups.isEmpty());
        assertEquals("信義幹線", back.searchText.getText().toString());
        assertEquals(Arrays.asList("信義幹線"), Screens.routes(back, 0));
    }

    /** The search runs off the main thread; the list's data changes only on the main thread, with its refresh. */
    @Test
    public void searchHandsItsResultToTheMainThread() throws Exception {
        RouteSearchFragment page = screens.searchPage(App.PAGE_ALL_ROUTES);
        Thread search = new Thread(() -> RouteSearchFragment.updateRouteList(page, "307"));
        search.start();
        search.join();
        // join guarantees the search has finished, so the empty list shows the result is still
        // queued for the main thread; idle then runs it.
        assertTrue(Screens.groups(page).isEmpty());
        AppStarter.idle();
        assertEquals(Arrays.asList("307"), Screens.routes(page, 0));
    }
}
