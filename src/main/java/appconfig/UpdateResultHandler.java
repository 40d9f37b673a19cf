/*
 * Reacts to the outcome of an update check for a host activity. A failed check and a "force
 * update" version both hide the overlay and show a message, and for splash launches they post the
 * finish dispatch; the force path also records the current time as last_update. Any other result
 * shows a progress message, picks a download URL by build type and starts a background download.
 * That download reports to a VersionUpdateHandler built from the same version, date, listener and
 * splash flag.
 */
package appconfig;

import core.ValueHolder;

import app.tasks.DispatchRunnable;
import app.work.CallbackAdapter;

import message.MessageRunnable;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.Log;

import com.ant.twbus.SplashActivity;
import com.google.android.gms.internal.ads.Xe;

import compat.BaseActivity;

import data.AppDatabase;

import ui.UiDispatcher;

import download.DownloadRequest;

import worker.TaskRunnable;

public final class UpdateResultHandler {
    public final BaseActivity activity;
    public final boolean fromSplash;
    /**
     * Passed on unchanged to VersionUpdateHandler, which reads it after a successful download.
     */
    public final ValueHolder listener;

    public UpdateResultHandler(BaseActivity activity, boolean flag, boolean fromSplash, ValueHolder listener) {
        this.activity = activity;
        this.fromSplash = fromSplash;
        this.listener = listener;
    }

    /**
     * A false success means the check failed; otherwise version, date and the two URLs describe
     * the update, and a version equal to "force update" takes its own path before any download.
     */
    public final void handleResult(boolean success, String version, String date, String releaseUrl, String debugUrl) {
        BaseActivity baseActivity = this.activity;
        boolean fromSplash = this.fromSplash;
        if (!success) {
            SplashActivity.postWithDelay(baseActivity, 500L, new UiUpdateRunnable(baseActivity, 0));
            if (baseActivity != null) {
                Resources resources = baseActivity.getResources();
                if (resources != null) {
                    String message = resources.getString(2131755019);
                    if (message != null) {
                        UiDispatcher.runOnUi(baseActivity, new MessageRunnable(baseActivity, message, 0));
                    }
                }
            }
            if (fromSplash) {
                // When fromSplash is true the activity must be a SplashActivity, or this cast
                // throws ClassCastException.
                SplashActivity splashActivity = (SplashActivity) baseActivity;
                splashActivity.getClass();
                SplashActivity.postWithDelay(splashActivity, 200L, new DispatchRunnable(15, splashActivity));
                return;
            }
            return;
        }
        if (baseActivity != null) {
            baseActivity.getSharedPreferences("config", Context.MODE_PRIVATE).getString("version", "");
        }
        // With the constant first, a null version is treated as a normal update instead of
        // throwing.
        if ("force update".equals(version)) {
            SplashActivity.postWithDelay(baseActivity, 500L, new UiUpdateRunnable(baseActivity, 0));
            if (baseActivity != null) {
                Resources resources = baseActivity.getResources();
                if (resources != null) {
                    String message = resources.getString(2131755008);
                    if (message != null) {
                        UiDispatcher.runOnUi(baseActivity, new MessageRunnable(baseActivity, message, 0));
                    }
                }
            }
            // Stores the time so the status view shows when this check happened, even though
            // nothing is downloaded on this path.
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences.Editor editor = baseActivity.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
            editor.putLong("last_update", currentTimeMillis);
            editor.commit();
            if (fromSplash) {
                SplashActivity splashActivity = (SplashActivity) baseActivity;
                splashActivity.getClass();
                SplashActivity.postWithDelay(splashActivity, 200L, new DispatchRunnable(15, splashActivity));
                return;
            }
            return;
        }
        // Shown with MessageRunnable mode 1, while the failure and force messages use mode 0.
        String progressMessage = baseActivity.getResources().getString(2131755030);
        SplashActivity.postWithDelay(baseActivity, 0L, new MessageRunnable(baseActivity, progressMessage, 1));
        // Both URLs are logged before the choice, so either can be checked in logcat.
        Log.i("TTTTT", "Release Url=" + releaseUrl);
        Log.i("TTTTT", "Debug   Url=" + debugUrl);
        // A debuggable build downloads from debugUrl, a release build from releaseUrl.
        String selectedUrl = (baseActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? debugUrl : releaseUrl;
        Log.d("TTTTT", "Select  Url=" + selectedUrl);
        // The shared database path, the fixed name "antbus" and the handler go into the Xe object
        // that CallbackAdapter wraps; a null path is replaced by an empty string.
        String dbPath = AppDatabase.dbPath;
        // fromSplash becomes finishAfter, so on this path the finish dispatch waits for the
        // download result instead of being posted here.
        VersionUpdateHandler versionUpdateHandler = new VersionUpdateHandler(baseActivity, version, date, this.listener, fromSplash);
        Xe xe = new Xe(14);
        CallbackAdapter callbackAdapter = new CallbackAdapter(xe);
        xe.i = baseActivity;
        xe.j = dbPath;
        xe.k = "antbus";
        xe.l = versionUpdateHandler;
        if (dbPath == null) {
            xe.j = "";
        }
        DownloadRequest request = new DownloadRequest();
        request.mode = 0;
        request.flags = 0;
        request.callback = callbackAdapter;
        // Fetches the update from the selected URL on a background thread
        new Thread(new TaskRunnable(request, 16, selectedUrl)).start();
    }
}
