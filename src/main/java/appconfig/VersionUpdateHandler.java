/*
 * Receives the outcome of the download started by UpdateResultHandler and applies it to the app's
 * state and UI. The version and date captured at construction are written to the "config"
 * preferences only once the download succeeds. A failed download therefore leaves the previous
 * values that UiUpdateRunnable displays.
 */
package appconfig;

import core.ValueHolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.ant.twbus.SplashActivity;

import app.bus.StatusFragment;

import compat.BaseActivity;

import data.AppDatabase;

import holder.FragmentHolder;

import app.tasks.DispatchRunnable;

import ui.UiDispatcher;

public final class VersionUpdateHandler {
    public final BaseActivity activity;
    public final String date;
    public final boolean finishAfter;
    /**
     * Expected to hold a FragmentHolder whose owner is a StatusFragment; any other value makes the
     * casts below throw.
     */
    public final ValueHolder listener;
    public final String version;

    public VersionUpdateHandler(BaseActivity activity, String version, String date, ValueHolder listener, boolean finishAfter) {
        this.activity = activity;
        this.version = version;
        this.date = date;
        this.listener = listener;
        this.finishAfter = finishAfter;
    }

    /**
     * Only a successful result reloads the database and stores the new version, date and
     * timestamp. A failure hides the overlay and shows a toast. Either way, when finishAfter is
     * set the finish dispatch is posted.
     */
    public final void onVersionResult(boolean success) {
        BaseActivity baseActivity = this.activity;
        if (success) {
            // The database is reloaded first, and the three preference values are committed
            // afterwards, each with its own editor and a synchronous commit.
            AppDatabase.reload(baseActivity);
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences.Editor versionEditor = baseActivity.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
            versionEditor.putString("version", this.version);
            versionEditor.commit();
            SharedPreferences.Editor dateEditor = baseActivity.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
            dateEditor.putString("date", this.date);
            dateEditor.commit();
            SharedPreferences.Editor updateEditor = baseActivity.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
            updateEditor.putLong("last_update", currentTimeMillis);
            updateEditor.commit();
            SplashActivity.postWithDelay(baseActivity, 500L, new UiUpdateRunnable(baseActivity, 0));
            Toast.makeText(baseActivity, 2131755018, Toast.LENGTH_SHORT).show();
            ValueHolder valueHolder = this.listener;
            if (valueHolder != null) {
                FragmentHolder holder = (FragmentHolder) valueHolder.value;
                StatusFragment statusFragment = (StatusFragment) holder.owner;
                BaseActivity hostActivity = statusFragment.getBaseActivity();
                // The refresh is skipped when the status fragment's first text view is null, since
                // UiUpdateRunnable formats text into it.
                if (StatusFragment.textViews[0] != null) {
                    // Dispatched on the fragment's own host activity, which may differ from the
                    // activity this handler was given.
                    UiDispatcher.runOnUi(hostActivity, new UiUpdateRunnable(hostActivity, 1));
                }
            }
            if (this.finishAfter) {
                // When finishAfter is true the activity must be a SplashActivity, or this cast
                // throws.
                SplashActivity splashActivity = (SplashActivity) baseActivity;
                splashActivity.getClass();
                SplashActivity.postWithDelay(splashActivity, 200L, new DispatchRunnable(15, splashActivity));
                return;
            }
            return;
        }
        SplashActivity.postWithDelay(baseActivity, 500L, new UiUpdateRunnable(baseActivity, 0));
        Toast.makeText(baseActivity, 2131755019, Toast.LENGTH_SHORT).show();
        // Unlike the success branch, this passes the activity to DispatchRunnable without a
        // SplashActivity cast.
        if (this.finishAfter) {
            SplashActivity.postWithDelay(baseActivity, 200L, new DispatchRunnable(15, baseActivity));
        }
    }
}
