package app.bus;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.view.Menu;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Toolbar;

import appconfig.AppConstants;
import com.ant.twbus.AppStarter;
import com.ant.twbus.MainActivity;
import com.ant.twbus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowCloseGuard;

import navigation.App;

/**
 * Test rule: the app started on the served data (plus the given route lines) before each test, and
 * the steps the user takes between its bus screens.
 */
final class Screens extends ExternalResource {
    final AppStarter app = new AppStarter();
    private final String[] extraRoutes;
    MainActivity main;

    Screens(String... extraRoutes) {
        this.extraRoutes = extraRoutes;
    }

    @Override
    protected void before() throws Exception {
        AppConstants.instance.searchQuery = "";
        if (extraRoutes.length > 0) app.serveAlso(extraRoutes);
        main = app.start();
    }

    @Override
    protected void after() {
        app.close();
    }

    void waitFor(BooleanSupplier done) {
        AppStarter.waitFor(done);
    }

    /** The fragment in the page container. */
    Fragment page() {
        return app.page();
    }

    /** Shows page n and waits for its first load. */
    RouteSearchFragment searchPage(int n) {
        App.instance.selectPage(n);
        AppStarter.idle();
        RouteSearchFragment page = (RouteSearchFragment) page();
        waitFor(() -> page.searchText != null);
        return page;
    }

    /** Types text with the keypad's keys (by id) and lets the list refresh. */
    static void press(RouteSearchFragment page, int... keys) {
        for (int key : keys) page.rootView.findViewById(key).performClick();
        AppStarter.idle();
    }

    static List<String> groups(RouteSearchFragment page) {
        return new ArrayList<>(page.adapter.groups);
    }

    static List<String> routes(RouteSearchFragment page, int group) {
        List<String> names = new ArrayList<>();
        for (JSONObject row : page.adapter.children.get(page.adapter.groups.get(group))) names.add(row.optString("route_name"));
        return names;
    }

    /** Taps the route in the search list and returns its detail page. */
    RouteDetailFragment openRoute(RouteSearchFragment page, int group, int child) {
        View row = page.adapter.getChildView(group, child, false, null, page.listView);
        int flat = page.listView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        page.listView.performItemClick(row, flat, 0);
        AppStarter.idle();
        return (RouteDetailFragment) page();
    }

    /** Taps a row of a list view. */
    static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppStarter.idle();
    }

    /** From the search page: the first route found by prefix → its detail → a stop of the go tab: the stop page. */
    RouteStopFragment openStop(String prefix, int stop) {
        RouteSearchFragment page = searchPage(App.PAGE_ALL_ROUTES);
        page.searchText.setText(prefix);
        AppStarter.idle();
        RouteDetailFragment detail = openRoute(page, 0, 0);
        tap((ListView) detail.listViews.get(0), stop);
        return (RouteStopFragment) page();
    }

    /** Taps a row of the stop page and waits for the web page it opens (row 0: route page, later: segment page). */
    WebPage tapStopRow(RouteStopFragment stopPage, int row) {
        tap((ListView) stopPage.getView().findViewById(R.id.listView1), row);
        waitFor(() -> page() instanceof WebPage);
        assertNotNull(((WebPage) page()).webView);
        return (WebPage) page();
    }

    /** The bridge the web page gave its script. */
    static WebBridge bridge(WebPage page) {
        return (WebBridge) shadowOf(page.webView).getJavascriptInterface("Android_JSInterface");
    }

    /** Whether a cursor window that this method opened was left open. */
    static boolean cursorLeftOpen(String method) {
        for (Throwable opened : ShadowCloseGuard.getErrors()) {
            if (!String.valueOf(opened.getMessage()).contains("CursorWindow")) continue;
            for (StackTraceElement frame : opened.getStackTrace()) {
                if (frame.getMethodName().equals(method)) return true;
            }
        }
        return false;
    }

    /** Taps the segment page's star in the toolbar, once its menu is built. */
    void tapStar() {
        Menu menu = ((Toolbar) main.findViewById(R.id.toolBar)).getMenu();
        waitFor(() -> menu.size() > 0 && menu.getItem(0).getIcon() != null);
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
    }
}
