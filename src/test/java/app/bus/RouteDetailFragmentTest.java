/*
 * Drives the app through the Screens rule, which starts it on the served data plus one extra route
 * before each test, and checks the route detail screen and the pages reached from it. Tests walk
 * from the search page to the detail tabs, the stop page, and then the route or segment web page.
 * They read each web page through the bridge object registered on its WebView, and read saved
 * segments straight from the block table of AppDatabase.favoriteDb. The TabHost shadows in @Config
 * make the detail's tab views real, so tab titles and page visibility can be asserted.
 */
package app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.ant.twbus.R;

import data.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import navigation.App;

/** Route detail, stop page, route and segment web pages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {FrameworkTabHost.class, FrameworkTabHost.Spec.class})
public class RouteDetailFragmentTest {
    // This is the id of the block row that saving the 臺北車站 → 西門 segment is expected to write, and
    // blockFavorite looks it up.
    private static final String SEGMENT_ID = "25.0478_121.5170_25.0421_121.5081";
    // Adds route 小1, running 臺北車站-行天宮, to the served data; only the one-way test uses it.
    @Rule
    public final Screens screens = new Screens("R|10005|1|小1|臺北車站-行天宮|1|TPE101,TPE103,TPE107|-");

    // Collects each row's Zh_tw stop name, so every adapter item must be a JSONObject carrying a
    // Name object.
    private static List<String> stopNames(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((JSONObject) list.getAdapter().getItem(i)).optJSONObject("Name").optString("Zh_tw"));
        }
        return names;
    }

    // optString gives an empty string for a row without route_name, which then fails the list
    // comparison rather than throwing.
    private static List<String> routeNames(JSONArray rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) names.add(rows.optJSONObject(i).optString("route_name"));
        return names;
    }

    // Returns null when no block row exists for the segment yet; otherwise it returns the favorite
    // column as text, "1" when saved and "0" when unsaved.
    private String blockFavorite() {
        JSONArray rows = AppDatabase.favoriteDb.queryJson("SELECT favorite FROM block WHERE id = '" + SEGMENT_ID + "'");
        return rows.length() == 0 ? null : rows.optJSONObject(0).optString("favorite");
    }

    @Test
    public void oneWayRouteHasOneTabNamedAfterBothEnds() {
        RouteSearchFragment page = screens.searchPage(App.PAGE_ALL_ROUTES);
        page.searchText.setText("小1");
        RouteDetailFragment detail = screens.openRoute(page, 0, 0);
        TabWidget tabs = detail.tabHost.getTabWidget();
        assertEquals(1, tabs.getTabCount());
        // The single tab's title is the sync_bus string followed by both ends, with 行天宮 first.
        assertEquals(screens.main.getString(R.string.sync_bus) + "行天宮 臺北車站",
                ((TextView) tabs.getChildTabViewAt(0).findViewById(android.R.id.title)).getText().toString());
        assertEquals(1, detail.pageViews.size());
        assertEquals(Arrays.asList("臺北車站", "忠孝新生", "行天宮"), stopNames((ListView) detail.listViews.get(0)));
    }

    @Test
    public void detailHasOneTabPerDirectionInStepWithPages() {
        RouteSearchFragment page = screens.searchPage(App.PAGE_ALL_ROUTES);
        page.searchText.setText("307");
        RouteDetailFragment detail = screens.openRoute(page, 0, 0);
        assertEquals("307", screens.main.getTitle().toString());
        TabWidget tabs = detail.tabHost.getTabWidget();
        assertEquals(2, tabs.getTabCount());
        String to = screens.main.getString(R.string.sync_bus);
        assertEquals(to + "板橋", ((TextView) tabs.getChildTabViewAt(0).findViewById(android.R.id.title)).getText().toString());
        assertEquals(to + "撫遠街", ((TextView) tabs.getChildTabViewAt(1).findViewById(android.R.id.title)).getText().toString());
        List<String> go = Arrays.asList("撫遠街", "松山車站", "忠孝新生", "臺北車站", "西門", "板橋車站");
        assertEquals(go, stopNames((ListView) detail.listViews.get(0)));
        // The list is copied before reversing, because Collections.reverse works in place and
        // would also change go.
        List<String> back = new ArrayList<>(go);
        Collections.reverse(back);
        assertEquals(back, stopNames((ListView) detail.listViews.get(1)));

        View page1 = detail.pageViews.get(0), page2 = detail.pageViews.get(1);
        // Only the current tab's page is visible, and switching to tab 1 swaps which page is GONE.
        assertEquals(View.VISIBLE, page1.getVisibility());
        assertEquals(View.GONE, page2.getVisibility());
        detail.tabHost.setCurrentTab(1);
        assertEquals(View.GONE, page1.getVisibility());
        assertEquals(View.VISIBLE, page2.getVisibility());
    }

    @Test
    public void stopPageListsOnwardStopsAndFirstRowOpensRoutePage() throws Exception {
        // Stop 3 of the go tab is 臺北車站, counting 撫遠街 0, 松山車站 1, 忠孝新生 2 and 臺北車站 3.
        RouteStopFragment stopPage = screens.openStop("307", 3);
        assertEquals("臺北車站", screens.main.getTitle().toString());
        // The stop page lists the go stops from the tapped stop onward, which is index 3 to the
        // end.
        assertEquals(Arrays.asList("臺北車站", "西門", "板橋車站"), stopNames((ListView) stopPage.getView().findViewById(R.id.listView1)));

        WebPage routePage = screens.tapStopRow(stopPage, 0);
        assertFalse(stopPage.progressDialog.isShowing());
        assertEquals("臺北車站", screens.main.getTitle().toString());
        assertEquals("file:///android_asset/html/BusInfo.html?os=ANDROID&lang=OTHER", shadowOf(routePage.webView).getLastLoadedUrl());
        assertFalse(routePage.webView.getSettings().getAllowUniversalAccessFromFileURLs());
        WebBridge bridge = Screens.bridge(routePage);
        JSONArray data = new JSONArray(bridge.getData());
        // The single entry carries direction 0 for the go tab and sequence 3 for the stop that was
        // tapped.
        assertEquals(1, data.length());
        assertEquals("307", data.getJSONObject(0).getString("route_name"));
        assertEquals(0, data.getJSONObject(0).getInt("dynamic_goback"));
        assertEquals(3, data.getJSONObject(0).getInt("dynamic_sequence"));
        assertEquals(screens.main.getString(R.string.via_stations), new JSONObject(bridge.inAppMsg()).getString("VIA_STATIONS"));

        // A stop picked on the route page opens the page again with that stop alone.
        bridge.detailPage("file:///android_asset/html/BusInfo.html", "os=ANDROID&lang=OTHER", 4);
        // detailPage replaces the page, and waiting for a different fragment keeps the next lines
        // from reading the old page's bridge.
        screens.waitFor(() -> screens.page() != routePage);
        WebPage stopDetail = (WebPage) screens.page();
        JSONArray stop = new JSONArray(Screens.bridge(stopDetail).getData());
        // Sequence 4 in the go order is 西門, so the new page's data holds that stop alone.
        assertEquals("西門", stop.getJSONObject(0).getJSONObject("Name").getString("Zh_tw"));
    }

    @Test
    public void inMode1AStopOpensTheRoutePageAtThatStop() throws Exception {
        RouteSearchFragment page = screens.searchPage(App.PAGE_ALL_ROUTES);
        page.searchText.setText("307");
        RouteDetailFragment detail = screens.openRoute(page, 0, 0);
        // The try/finally restores mode 0 even if the tap throws, so mode 1 cannot carry over to
        // later code.
        App.instance.mode = 1;
        try {
            // In mode 1 the tap opens the route page directly. Row 2 of the back tab (板橋車站, 西門,
            // 臺北車站) gives goback 1 and sequence 2.
            Screens.tap((ListView) detail.listViews.get(1), 2);
        } finally {
            App.instance.mode = 0;
        }
        WebPage routePage = (WebPage) screens.page();
        assertEquals("file:///android_asset/html/BusInfo.html?os=ANDROID&lang=OTHER", shadowOf(routePage.webView).getLastLoadedUrl());
        JSONObject route = new JSONArray(Screens.bridge(routePage).getData()).getJSONObject(0);
        assertEquals(1, route.getInt("dynamic_goback"));
        assertEquals(2, route.getInt("dynamic_sequence"));
    }

    @Test
    public void laterRowOpensSegmentWhoseStarSavesIt() throws Exception {
        // Row 1 of the stop page at 臺北車站 is the next stop, 西門, so the segment runs 臺北車站 → 西門.
        WebPage segment = screens.tapStopRow(screens.openStop("307", 3), 1);
        assertEquals("臺北車站 → 西門", screens.main.getTitle().toString());
        assertTrue(shadowOf(segment.webView).getLastLoadedUrl().startsWith("file:///android_asset/html/StationInfo.html?os=ANDROID&lang=OTHER&goback=0&name="));
        WebBridge bridge = Screens.bridge(segment);
        // The segment page's data lists the routes that serve both stops, 307 and 藍1.
        assertEquals(Arrays.asList("307", "藍1"), routeNames(new JSONArray(bridge.getData())));
        assertEquals(null, blockFavorite());

        screens.tapStar();
        assertEquals("1", blockFavorite());
        JSONObject block = AppDatabase.favoriteDb.queryJson("SELECT * FROM block").getJSONObject(0);
        assertEquals("臺北車站 → 西門", block.getString("title"));
        // The routes column stores the route names as a JSON array string.
        assertEquals("[\"307\",\"藍1\"]", block.getString("routes"));

        // Reopened, the page shows the saved state; its star unsaves.
        segment = screens.tapStopRow(screens.openStop("307", 3), 1);
        // Reopening reads the saved row, so the page starts as a favourite and the star now clears
        // it.
        assertTrue(segment.isFavorite);
        screens.tapStar();
        // Unsaving keeps the row with favorite "0" instead of deleting it, so blockFavorite
        // returns "0" rather than null.
        assertEquals("0", blockFavorite());
    }

    @Test
    public void routeStarredOnRoutePageShowsOnFavouritesPage() {
        RouteSearchFragment favourites = screens.searchPage(App.PAGE_FAVORITE_ROUTES);
        // A visible logo means the first load finished with nothing to list.
        screens.waitFor(() -> favourites.logoView.getVisibility() == View.VISIBLE);
        assertTrue(Screens.groups(favourites).isEmpty());

        WebPage routePage = screens.tapStopRow(screens.openStop("紅", 0), 0);
        WebBridge bridge = Screens.bridge(routePage);
        bridge.setFavorite("10002", 1);
        // Each searchPage call yields a fresh fragment, so the waits read the new page and not an
        // earlier one.
        RouteSearchFragment starred = screens.searchPage(App.PAGE_FAVORITE_ROUTES);
        screens.waitFor(() -> !starred.adapter.groups.isEmpty());
        assertEquals(Arrays.asList("臺北市"), Screens.groups(starred));
        assertEquals(Arrays.asList("紅30"), Screens.routes(starred, 0));

        bridge.setFavorite("10002", 0);
        RouteSearchFragment none = screens.searchPage(App.PAGE_FAVORITE_ROUTES);
        screens.waitFor(() -> none.logoView.getVisibility() == View.VISIBLE);
        assertTrue(Screens.groups(none).isEmpty());
    }

    /** Back from the stop page makes the detail's view again: its two lists and pages are the new ones. */
    @Test
    public void backFromStopPageRebuildsTheDetailsListsAndPages() {
        RouteSearchFragment page = screens.searchPage(App.PAGE_ALL_ROUTES);
        page.searchText.setText("307");
        RouteDetailFragment detail = screens.openRoute(page, 0, 0);
        for (int i = 0; i < 2; i++) {
            // Each round taps go row 1 to open the stop page, goes back, and waits until the
            // detail is current and has a view again.
            Screens.tap((ListView) detail.listViews.get(0), 1);
            screens.main.onBackPressed();
            screens.waitFor(() -> screens.page() == detail && detail.getView() != null);
        }
        // There are still two of each after two rebuilds, so the lists are replaced rather than
        // appended. The identity checks show they belong to the current view.
        assertEquals(2, detail.listViews.size());
        assertEquals(2, detail.pageViews.size());
        assertTrue(detail.listViews.get(0) == detail.getView().findViewById(R.id.listView1));
        // The six rows are the go stops of 307 listed in the earlier test.
        assertEquals(6, ((ListView) detail.listViews.get(0)).getAdapter().getCount());
        assertTrue(detail.pageViews.get(1) == detail.getView().findViewById(R.id.tab2));
    }
}
