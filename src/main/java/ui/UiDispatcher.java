package ui;

import android.app.Activity;

/**
 * Runs work on an activity's UI thread; a null activity drops the work.
 */
public final class UiDispatcher {
    public static void runOnUi(Activity activity, Runnable runnable) {
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }
}
