/*
 * Robolectric tests for the status page and its manual data update, run against the fake server
 * that the app rule provides. Each test calls startAndOpenStatusPage first, which stores the
 * activity that press later uses to find the button. The tests set the server's offered version,
 * date or archive bytes before pressing. They then compare the page's four text lines before and
 * after the press. press clicks the button and waits until a new toast has appeared and the
 * overlay has gone, so the later assertions see the finished update.
 */
package app.bus;

import static com.ant.twbus.AppStarter.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Button;

import com.ant.twbus.AppStarter;
import com.ant.twbus.MainActivity;
import com.ant.twbus.R;

import data.AppDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import navigation.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The status page and the manual data update. */
@RunWith(RobolectricTestRunner.class)
public class StatusFragmentTest {
    /**
     * The rule starts the app and exposes the fake server, the recorded overlay texts and the
     * current page that the tests inspect.
     */
    @Rule
    public final AppStarter app = new AppStarter();
    private MainActivity main;

    /**
     * Reads StatusFragment's four static text views in display order: app version, data version,
     * data date and last update, matching expectedLines.
     */
    private static List<String> lines() {
        return List.of(StatusFragment.textViews[0].getText().toString(), StatusFragment.textViews[1].getText().toString(),
                StatusFragment.textViews[2].getText().toString(), StatusFragment.textViews[3].getText().toString());
    }

    /**
     * The app version is fixed at 1.0.0; only the data version, data date and last-update stamp
     * differ between cases.
     */
    private static List<String> expectedLines(String version, String date, String lastUpdate) {
        return List.of(text(R.string.status_app_version, "1.0.0"), text(R.string.status_data_version, version),
                text(R.string.status_data_date, date), text(R.string.status_last_update, lastUpdate));
    }

    private static String stamp() {
        // Falls back to 0 when no update time has been stored.
        long lastUpdate = AppStarter.context().getSharedPreferences("config", Context.MODE_PRIVATE).getLong("last_update", 0);
        // Formats the value the same way as the page's last-update line, so recomputing it after
        // an update picks up the new time.
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(lastUpdate));
    }

    /** Starts the app and opens the status page through the page switcher's action. */
    private void startAndOpenStatusPage() {
        // Stores the activity here because press looks the button up on it.
        main = app.start();
        App.instance.selectPage(App.PAGE_STATUS);
        // Lets the page switch finish before any line is read.
        AppStarter.idle();
    }

    /** Presses the page's button and runs until its toast showed and the overlay is gone. */
    private String press() {
        Button button = main.findViewById(R.id.button1);
        // Checks the label first, so the click goes to the page's update button.
        assertEquals(text(R.string.current_server), button.getText().toString());
        // The count is recorded before clicking, so the wait below needs a new toast and does not
        // accept one shown earlier.
        int toasts = ShadowToast.shownToastCount();
        // Clearing first makes index 0 below the first overlay shown by this press.
        app.overlayTexts.clear();
        button.performClick();
        // Both conditions are required: the toast alone could appear while the overlay is still
        // up.
        assertTrue(AppStarter.runUntil(() -> ShadowToast.shownToastCount() > toasts && AppStarter.overlayText(main) == null));
        AppStarter.idle();
        assertFalse(main.isFinishing());
        assertTrue(app.page() instanceof StatusFragment);
        // The first overlay shown during the update is the please-wait text.
        assertEquals(text(R.string.PleaseWait), app.overlayTexts.get(0));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void buttonDownloadsOfferedDataAndRefreshesTheLines() {
        startAndOpenStatusPage();
        // Before the press the lines show the data the app installed at start-up.
        assertEquals(expectedLines("1.00.01", "2025/06/01", stamp()), lines());
        // A newer version on the server makes the press download it.
        app.server.version = "1.00.02";
        app.server.date = "2025/07/01";

        String toast = press();

        assertEquals(text(R.string.update_done), toast);
        // press never resets the server's counter, so this total also counts any archive request
        // made while the app started.
        assertEquals(2, app.server.archiveRequests);
        // stamp is read again after the update, so the expected last-update line uses the new
        // time.
        assertEquals(expectedLines("1.00.02", "2025/07/01", stamp()), lines());
    }

    @Test
    public void badFileFromTheButtonKeepsTheInstalledRoutes() throws Exception {
        startAndOpenStatusPage();
        List<String> before = lines();
        app.server.version = "1.00.02";
        // Bytes that cannot be read as an archive make the install fail after the newer version is
        // seen.
        app.server.archive = "not an archive".getBytes();

        assertEquals(text(R.string.update_failed), press());

        assertEquals(before, lines());
        // City 2 still has its three rows in the attached info table, so the installed route data
        // survived the failed update.
        assertEquals(3, AppDatabase.routeDb.queryAttached("SELECT id FROM info WHERE city = 2").size());
    }

    @Test
    public void buttonWithServerDownKeepsTheLines() {
        // Stopping the server before start-up makes the first install fail too, so each data line
        // shows a dash.
        app.server.stop();
        startAndOpenStatusPage();
        List<String> before = lines();
        assertEquals(expectedLines("-", "-", "-"), before);

        String toast = press();

        assertEquals(text(R.string.update_failed), toast);
        assertEquals(before, lines());
    }
}
