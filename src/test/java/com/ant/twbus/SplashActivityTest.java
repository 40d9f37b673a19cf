/*
 * Drives the splash screen's data update against the local update server, one case per test: a
 * first download, stored versions that skip or repeat the check, a stopped server, a forced app
 * update, and archives that are invalid or use another password. Each test seeds the config
 * preferences, starts the app to the main screen, then checks overlay texts, toasts, stored keys,
 * route rows and the server's request counters.
 */
package com.ant.twbus;

import static com.ant.twbus.AppStarter.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import data.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import updateserver.UpdateServer;

/** The start and the data update from the update server. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public final AppStarter app = new AppStarter();

    /**
     * This is the same preferences file AppStarter writes server_url into; the update keeps
     * version, date and last_update here too.
     */
    private static SharedPreferences config() {
        return AppStarter.context().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /** Starts the app and checks it ended on the main screen with the splash finishing. */
    private MainActivity startToMain() {
        MainActivity main = app.start();
        assertNotNull(main);
        assertTrue(app.splash.get().isFinishing());
        return main;
    }

    private static List<String> routeNames(int city) throws Exception {
        List<String> names = new ArrayList<>();
        // Each row comes back as a JSONObject; ordering by id gives the list a fixed order for the
        // equality checks.
        for (Object row : AppDatabase.routeDb.queryAttached("SELECT route_name FROM info WHERE city = " + city + " ORDER BY id")) {
            names.add(((JSONObject) row).getString("route_name"));
        }
        return names;
    }

    /**
     * All three failure cases must leave the same state behind: a failure toast and neither a
     * stored version nor any city 1 routes.
     */
    private void assertNothingInstalled() throws Exception {
        assertTrue(ShadowToast.showedToast(text(R.string.update_failed)));
        assertFalse(config().contains("version"));
        assertTrue(routeNames(1).isEmpty());
    }

    @Test
    public void firstStartDownloadsAndInstallsTheRouteDatabase() throws Exception {
        startToMain();

        List<String> overlay = app.overlayTexts;
        // The overlay opens with PleaseWait, then update_downloading, and its last text is
        // update_progress at 100, so the download ran to the end.
        assertEquals(text(R.string.PleaseWait), overlay.get(0));
        assertEquals(text(R.string.update_downloading), overlay.get(1));
        assertEquals(text(R.string.update_progress, 100), overlay.get(overlay.size() - 1));
        assertTrue(ShadowToast.showedToast(text(R.string.update_done)));
        assertEquals("1.00.01", config().getString("version", null));
        assertEquals("2025/06/01", config().getString("date", null));
        assertTrue(config().getLong("last_update", 0) > 0);
        assertEquals(List.of("綠1", "橘2", "市民小巴1"), routeNames(2));
        // A release build takes the release address.
        assertEquals(1, app.server.archiveRequests);
        assertEquals(0, app.server.debugRequests);
    }

    @Test
    public void nextStartWithANewerVersionStoredGoesStraightToMain() {
        // The stored version equals the served one and last_update is now, so the start skips the
        // check: no overlay text, no toast, no archive request.
        config().edit().putString("version", "1.00.01").putLong("last_update", System.currentTimeMillis()).commit();

        startToMain();

        assertTrue(app.overlayTexts.isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(0, app.server.archiveRequests);
    }

    @Test
    public void newerVersionStoredChecksAgainAfterFourteenDays() {
        // Fifteen days back is past the fourteen-day window, so the same stored version is checked
        // and the archive fetched again.
        config().edit().putString("version", "1.00.01").putLong("last_update", System.currentTimeMillis() - 15 * DateUtils.DAY_IN_MILLIS).commit();

        startToMain();

        assertEquals(1, app.server.archiveRequests);
    }

    @Test
    public void storedDefaultVersionChecksAgain() {
        // A last_update of 1 ms is long expired, so the check runs and the served 1.00.01 replaces
        // the stored 1.00.00.
        config().edit().putString("version", "1.00.00").putLong("last_update", 1L).commit();

        startToMain();

        assertEquals("1.00.01", config().getString("version", null));
        assertEquals(1, app.server.archiveRequests);
    }

    @Test
    public void serverDownShowsFailureThenMain() throws Exception {
        app.server.stop();

        startToMain();

        assertNothingInstalled();
        // With the server stopped, last_update stays 0, so the next start tries again.
        assertEquals(0L, config().getLong("last_update", 0));
    }

    @Test
    public void forceUpdateStampsLastUpdateOnly() {
        // This version answer ends the check before any download; only last_update is written.
        app.server.version = "force update";

        startToMain();

        assertTrue(ShadowToast.showedToast(text(R.string.update_force_app)));
        assertTrue(config().getLong("last_update", 0) > 0);
        assertFalse(config().contains("version"));
        assertEquals(0, app.server.archiveRequests);
    }

    @Test
    public void servedFileThatIsNotTheArchiveInstallsNothing() throws Exception {
        app.server.archive = "not an archive".getBytes();

        startToMain();

        assertNothingInstalled();
    }

    @Test
    public void archiveWithAnotherPasswordInstallsNothing() throws Exception {
        app.server.archive = UpdateServer.buildArchive(UpdateServer.DATA_FILE, "another");

        startToMain();

        assertNothingInstalled();
    }
}
