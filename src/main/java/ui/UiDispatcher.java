package ui;

import android.app.Activity;

/**
 * Runs work on an activity's UI thread. The four names are one job; a null activity drops the
 * work.
 */
public final class UiDispatcher {
    public static void runOnUi(Activity activity, Runnable runnable) {
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    public static void dispatch(Activity activity, Runnable runnable) {
        runOnUi(activity, runnable);
    }
}
