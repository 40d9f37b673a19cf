// Stand-in for the play-services Preconditions (obfuscated A1.y): the main-thread check.
package A1;

import android.os.Looper;

public final class y_2 {
    public static void c(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
