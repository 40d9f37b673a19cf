package app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.icons.IconCallback;

import com.ant.twbus.AppStarter;
import com.ant.twbus.MainActivity;

import data.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The route map as the route web page opens it, on the served data (route 307, go, stop 2 Songshan Station). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {FrameworkTabHost.class, FrameworkTabHost.Spec.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RouteMapFragmentTest {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    @Rule
    public final Screens screens = new Screens();
    private MainActivity main;

    @Before
    public void start() {
        main = screens.main;
    }

    /** The route page as the user reaches it: route 307 → its go stop 2 (Songshan Station) → the stop page's first row. */
    private WebPage routePage() {
        return screens.tapStopRow(screens.openStop("307", 1), 0);
    }

    /** The page's map call, made from a bridge thread as the page's script makes it. */
    private static void callMap(WebPage page, String lng, String lat, String title) throws Exception {
        Thread bridge = new Thread(() -> Screens.bridge(page).openMap(lng, lat, title));
        bridge.start();
        bridge.join();
    }

    /** From the route page, the map call for one stop; returns the map once its stop is selected. */
    private RouteMapFragment openMap(String lng, String lat, String title) throws Exception {
        callMap(routePage(), lng, lat, title);
        screens.waitFor(() -> screens.page() instanceof RouteMapFragment && selected((RouteMapFragment) screens.page()) != null);
        return (RouteMapFragment) screens.page();
    }

    private static Q1.c_2 selected(RouteMapFragment map) {
        if (map.googleMap == null) return null;
        for (Q1.c_2 marker : map.googleMap.markers) if (marker.d()) return marker;
        return null;
    }

    private static List<String> titles(RouteMapFragment map) {
        List<String> titles = new ArrayList<>();
        for (Q1.c_2 marker : map.googleMap.markers) titles.add(marker.getTitle());
        return titles;
    }

    private boolean hasIcon(Q1.c_2 marker, String text, String colour) {
        return marker.icon.bitmap.sameAs(IconCallback.create(main, text, Color.parseColor(colour)).bitmap);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void routePageOpensMapOnItsStopAndLocationIsAskedFor() throws Exception {
        RouteMapFragment map = openMap("121.5780", "25.0493", "Songshan Station");
        assertEquals("307", main.getTitle().toString());
        assertEquals(25.0493, map.googleMap.camera.target.latitude, 1e-9);
        assertEquals(121.5780, map.googleMap.camera.target.longitude, 1e-9);
        assertEquals(15f, map.googleMap.camera.zoom, 0f);
        // Its neighbours lie outside the visible region.
        assertEquals(List.of("Songshan Station"), titles(map));
        Q1.c_2 stop = selected(map);
        assertTrue(hasIcon(stop, "2", "#ff0000"));
        assertEquals("Songshan Station", ((TextView) stop.infoWindow.findViewById(R.id.pageView)).getText().toString());
        assertFalse(map.googleMap.myLocationEnabled);

        // Denied so far; the user then grants the request (code 100).
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        shadowOf(main.getApplication()).grantPermissions(LOCATION);
        Intent granted = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", LOCATION)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, granted);
        assertTrue(map.googleMap.myLocationEnabled);
        // No fix: after the tries, the camera goes to the stop again.
        screens.waitFor(() -> map.googleMap.cameraMoves == 2);
        assertEquals(25.0493, map.googleMap.camera.target.latitude, 1e-9);
    }

    @Test
    public void grantedLocationKeepsTheCameraOnTheStop() throws Exception {
        shadowOf(main.getApplication()).grantPermissions(LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(24.1372);
        fix.setLongitude(120.6869);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        RouteMapFragment map = openMap("121.5330", "25.0423", "Zhongxiao Xinsheng");
        assertTrue(map.googleMap.myLocationEnabled);
        screens.waitFor(() -> map.googleMap.cameraMoves == 1);
        assertEquals(25.0423, map.googleMap.camera.target.latitude, 1e-9);
        assertEquals(121.5330, map.googleMap.camera.target.longitude, 1e-9);
        assertTrue(hasIcon(selected(map), "3", "#ff0000"));
    }

    @Test
    public void toggleShowsTheOtherDirectionAndBack() throws Exception {
        RouteMapFragment map = openMap("121.5780", "25.0493", "Songshan Station");
        find(main.getWindow().getDecorView(), "GO").performClick();
        AppStarter.idle();
        assertEquals("BACK", map.toggleItem.getTitle().toString());
        // Back runs the stops in reverse: Songshan Station is stop 5 there, in the back colour.
        assertEquals(List.of("Songshan Station"), titles(map));
        Q1.c_2 back = map.googleMap.markers.get(0);
        assertTrue(hasIcon(back, "5", "#7DC9C9"));
        assertFalse(back.d());

        // Zoomed out, the back stops now in view are drawn too.
        map.moveCamera(25.0493, 121.5780, 12f, false);
        AppStarter.idle();
        assertEquals(3, map.googleMap.markers.size());

        find(main.getWindow().getDecorView(), "BACK").performClick();
        AppStarter.idle();
        assertEquals("GO", map.toggleItem.getTitle().toString());
        List<String> go = titles(map);
        assertTrue(go.containsAll(List.of("Fuyuan St.", "Songshan Station", "Zhongxiao Xinsheng")));
        assertTrue(hasIcon(map.googleMap.markers.get(go.indexOf("Fuyuan St.")), "1", "#93C775"));
        assertTrue(hasIcon(map.googleMap.markers.get(go.indexOf("Songshan Station")), "2", "#ff0000"));
        assertTrue(hasIcon(map.googleMap.markers.get(go.indexOf("Zhongxiao Xinsheng")), "3", "#93C775"));
    }

    /** Back from the map shows the segment page's own title again, and its star saves the block under it. */
    @Test
    public void backFromMapRestoresTheSegmentTitleItsStarSaves() throws Exception {
        WebPage segment = screens.tapStopRow(screens.openStop("307", 3), 1);
        callMap(segment, "121.5170", "25.0478", "307");
        screens.waitFor(() -> screens.page() instanceof RouteMapFragment);
        assertEquals("307", main.getTitle().toString());

        main.onBackPressed();
        screens.waitFor(() -> screens.page() == segment);
        assertEquals("臺北車站 → 西門", main.getTitle().toString());
        screens.tapStar();
        assertEquals("臺北車站 → 西門", AppDatabase.favoriteDb.queryJson("SELECT title FROM block").getJSONObject(0).getString("title"));
    }

    /** A route the data no longer holds (an update dropped it while its page was open) opens a map with no stops. */
    @Test
    public void routeMissingFromTheDataOpensAnEmptyMap() throws Exception {
        WebPage page = routePage();
        AppDatabase.routeDb.getWritableDatabase().execSQL("DELETE FROM info WHERE route_name = '307'");
        callMap(page, "121.5780", "25.0493", "307");
        screens.waitFor(() -> screens.page() instanceof RouteMapFragment && ((RouteMapFragment) screens.page()).googleMap != null);
        AppStarter.idle();
        assertTrue(((RouteMapFragment) screens.page()).googleMap.markers.isEmpty());
    }
}
