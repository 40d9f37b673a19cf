// Stand-in for androidx core ViewCompat: window insets dispatch.
package app.view;

import android.view.View;

public class ContentCommitter {
    /** Hands the insets to the view and its children; returns what they left. */
    public static WindowInsetsWrapper dispatchInsets(View view, WindowInsetsWrapper insets) {
        return new WindowInsetsWrapper(view.dispatchApplyWindowInsets(insets.insets));
    }
}
