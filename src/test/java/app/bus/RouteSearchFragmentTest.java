package app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;

import appconfig.AppConstants;
import com.ant.twbus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.App;

/** Issue 5: route search, the keypad and the other-routes list. */
@RunWith(RobolectricTestRunner.class)
public class RouteSearchFragmentTest {
    private Screens screens;

    @Before
    public void setUp() throws Exception {
        screens = new Screens();
    }

    @After
    public void tearDown() {
        screens.close();
    }

    @Test
    public void prefixListsMatchingRoutesByCity() {
        RouteSearchFragment page = screens.searchPage(App.PAGE_ALL_ROUTES);
        Screens.press(page, R.id.pad_key_3);
        assertEquals("3", page.searchText.getText().toString());
        assertEquals(Arrays.asList("臺北市", "臺中市"), Screens.groups(page));
        assertEquals(Arrays.asList("307"), Screens.routes(page, 0));
        assertEquals(Arrays.asList("300"), Screens.routes(page, 1));
        assertTrue(page.listView.isGroupExpanded(0));
        assertEquals(View.GONE, page.logoView.getVisibility());
    }

    @Test
    public void colourKeyTypesPrefixAndEditingKeysEditIt() {
        RouteSearchFragment page = screens.searchPage(App.PAGE_ALL_ROUTES);
        Screens.press(page, R.id.pad_key_green, R.id.pad_key_1);
        assertEquals(Arrays.asList("新北市"), Screens.groups(page));
        assertEquals(Arrays.asList("綠1"), Screens.routes(page, 0));
        Screens.press(page, R.id.pad_key_delete, R.id.pad_key_9);
        assertEquals("綠9", page.searchText.getText().toString());
        assertTrue(Screens.groups(page).isEmpty());
        assertEquals(View.VISIBLE, page.logoView.getVisibility());
        Screens.press(page, R.id.pad_key_clear);
        assertEquals("", AppConstants.instance.text);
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
        screens.waitFor(() -> screens.page() instanceof RouteSearchFragment
                && ((RouteSearchFragment) screens.page()).searchText != null);
        RouteSearchFragment back = (RouteSearchFragment) screens.page();
        screens.waitFor(() -> !back.adapter.groups.isEmpty());
        assertEquals("信義幹線", back.searchText.getText().toString());
        assertEquals(Arrays.asList("信義幹線"), Screens.routes(back, 0));
    }
}
