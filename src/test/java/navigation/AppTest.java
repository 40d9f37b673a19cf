package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.bus.FavoriteBlockFragment;
import app.bus.RouteSearchFragment;
import app.bus.StatusFragment;

import com.ant.twbus.AppStarter;
import com.ant.twbus.MainActivity;
import com.ant.twbus.R;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Issue 4: the main screen — toolbar, drawer, pages, back, banners, launch counter. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private AppStarter starter;
    private Locale locale;

    @Before
    public void setUp() throws Exception {
        locale = Locale.getDefault();
        starter = new AppStarter();
    }

    @After
    public void tearDown() {
        starter.close();
        Locale.setDefault(locale);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static MainActivity startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    private static Toolbar toolbar(MainActivity main) {
        return main.findViewById(R.id.toolBar);
    }

    private static ViewGroup drawerItems(MainActivity main) {
        View navigationView = main.findViewById(R.id.navigationView);
        return (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) navigationView).getChildAt(0)).getChildAt(0)).getChildAt(1);
    }

    @Test
    public void startShowsToolbarDrawerPageAndEmptyBanner() {
        MainActivity main = starter.start();
        idle();
        Toolbar toolbar = toolbar(main);
        assertEquals(main.getString(R.string.ButtonAllCityBusStop), toolbar.getTitle().toString());
        assertEquals(main.getString(R.string.drawer_open), toolbar.getNavigationContentDescription());
        assertTrue(App.instance.activity.getFragmentManager().findFragmentById(R.id.fragment_position) instanceof RouteSearchFragment);
        assertFalse(App.instance.drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(View.GONE, main.findViewById(R.id.bannerBottom).getVisibility());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerBottom)).getChildCount());
        assertEquals(1, main.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0));
        Menu menu = toolbar.getMenu();
        System.out.println("MENU size " + menu.size());
    }

    @Test
    public void drawerItems() {
        MainActivity main = startMain();
        View nav = main.findViewById(R.id.navigationView);
        assertEquals(View.GONE, nav.getVisibility());
        toolbar(main).getChildAt(0);
        // hamburger
        for (int i = 0; i < toolbar(main).getChildCount(); i++) {
            View child = toolbar(main).getChildAt(i);
            if (main.getString(R.string.drawer_open).equals(child.getContentDescription())) child.performClick();
        }
        idle();
        assertTrue(App.instance.drawerLayout.isDrawerOpen(Gravity.START));
        ViewGroup items = drawerItems(main);
        assertEquals(5, items.getChildCount());
        items.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertFalse(App.instance.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void backAndPages() {
        MainActivity main = startMain();
        ViewGroup switcher = main.findViewById(R.id.pageSwitcher);
        switcher.getChildAt(3).performClick();
        idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_position) instanceof StatusFragment);
        App.instance.show(new FavoriteBlockFragment());
        idle();
        assertEquals(main.getString(R.string.navigate_up), toolbar(main).getNavigationContentDescription());
        main.onBackPressed();
        idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_position) instanceof StatusFragment);
        main.onBackPressed();
        assertTrue(main.isFinishing());
        MainActivity next = startMain();
        assertTrue(next.getFragmentManager().findFragmentById(R.id.fragment_position) instanceof StatusFragment);
        assertEquals(2, next.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0));
    }
}
