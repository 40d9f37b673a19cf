/*
 * Starts the app through AppStarter in each test and checks what the main screen shows first:
 * toolbar, drawer, page, banner strip and rate counters. It also checks whether the no-internet
 * dialog appears, depending on the capabilities given to the active network.
 */
package com.ant.twbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.bus.RouteSearchFragment;
import appconfig.AppConstants;
import navigation.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** What the main screen shows when the app starts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each test gets a fresh AppStarter, which resets the app's statics and brings up its own
     * update server; as a rule it stops that server after the test.
     */
    @Rule
    public final AppStarter app = new AppStarter();

    @Test
    public void startShowsTitledGreyToolbarHamburgerPageZeroAndNoAd() {
        MainActivity main = app.start();
        Toolbar toolbar = main.findViewById(R.id.toolBar);
        assertEquals(main.getString(R.string.ButtonAllCityBusStop), toolbar.getTitle().toString());
        // The cast assumes the toolbar background is a plain ColorDrawable; any other drawable
        // fails the test with a ClassCastException.
        assertEquals(AppConstants.colorGray, ((ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals(main.getString(R.string.drawer_open), toolbar.getNavigationContentDescription());
        assertFalse(App.instance.drawerLayout.isDrawerOpen(Gravity.START));
        assertTrue(app.page() instanceof RouteSearchFragment);
        // DispatchRunnable 18 filled the toolbar menu with the search page's search box.
        assertEquals(main.getString(R.string.app_title_search), toolbar.getMenu().getItem(0).getTitle().toString());
        // Both banner sources were asked, neither filled: the strip is empty and hidden.
        assertEquals(2, App.instance.bannerManager.index);
        ViewGroup banner = main.findViewById(R.id.bannerBottom);
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
        // The rate counters live in their own preferences file: one start gives a launch count of
        // 1 and a nonzero install date.
        assertEquals(1, main.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0));
        assertTrue(main.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_install_date", 0) > 0);
    }

    @Test
    public void noValidatedNetworkShowsFixedDialogThatOkCloses() {
        // No network capabilities are set in this test, so the active network is not validated and
        // the start shows the dialog.
        MainActivity main = app.start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.TextNeedInternet), shadowOf(dialog).getMessage().toString());
        // Since the dialog is not cancelable, only the positive button closes it; the idle call
        // runs queued looper work before isShowing is checked.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStarter.idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void validatedNetworkShowsNoDialog() {
        ConnectivityManager manager = AppStarter.context().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are set before app.start(), so the check made during start-up sees
        // them; the network needs both INTERNET and VALIDATED.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        app.start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
