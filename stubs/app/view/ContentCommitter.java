// Stand-in for androidx core ViewCompat: window insets dispatch and the per-view state map.
package app.view;

import android.view.View;

import java.util.WeakHashMap;

public class ContentCommitter {
    /** State kept per view (androidx keeps view property animators here). */
    public static WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    /** Hands the insets to the view and its children; returns what they left. */
    public static WindowInsetsWrapper dispatchInsets(View view, WindowInsetsWrapper insets) {
        return new WindowInsetsWrapper(view.dispatchApplyWindowInsets(insets.insets));
    }
}
