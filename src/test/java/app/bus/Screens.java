package app.bus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import appconfig.AppConstants;
import com.ant.twbus.AppStarter;
import com.ant.twbus.MainActivity;
import com.ant.twbus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import navigation.App;

/** Test helper: the app started on the served data, and the steps the user takes between its bus screens. */
final class Screens implements AutoCloseable {
    final AppStarter app;
    final MainActivity main;

    Screens() throws Exception {
        AppConstants.instance.text = "";
        app = new AppStarter();
        main = app.start();
    }

    @Override
    public void close() {
        app.close();
    }

    void waitFor(BooleanSupplier done) {
        assertTrue("timed out", app.runUntil(done, main));
        AppStarter.idle();
    }

    /** The fragment in the page container. */
    Fragment page() {
        return main.getFragmentManager().findFragmentById(R.id.fragment_position);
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

    /** Taps a row of the stop page and waits for the web page it opens. */
    WebPage tapStopRow(RouteStopFragment stopPage, int row) {
        tap((ListView) stopPage.getView().findViewById(R.id.listView1), row);
        waitFor(() -> page() instanceof WebPage);
        assertNotNull(((WebPage) page()).webView);
        return (WebPage) page();
    }

    /** From the search page: route (found by prefix) → stop (go tab) → a later stop row: the segment page. */
    WebPage openSegment(String prefix, int stop, int row) {
        RouteSearchFragment page = searchPage(App.PAGE_ALL_ROUTES);
        page.searchText.setText(prefix);
        AppStarter.idle();
        RouteDetailFragment detail = openRoute(page, 0, 0);
        tap((ListView) detail.listViews.get(0), stop);
        return tapStopRow((RouteStopFragment) page(), row);
    }
}
