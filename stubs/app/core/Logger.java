// Stand-in for the WorkManager Logger: tags prefixed with "WM-", messages to android.util.Log.
package app.core;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    /** "WM-" and at most 20 characters of the tag. */
    public static String tagWithPrefix(String tag) {
        return "WM-" + (tag.length() > 20 ? tag.substring(0, 20) : tag);
    }

    public void debug(String tag, String message, Throwable... throwables) {
        if (throwables.length > 0) {
            Log.d(tag, message, throwables[0]);
        } else {
            Log.d(tag, message);
        }
    }

    public void error(String tag, String message, Throwable... throwables) {
        if (throwables.length > 0) {
            Log.e(tag, message, throwables[0]);
        } else {
            Log.e(tag, message);
        }
    }
}
