// Stand-in for androidx StaggeredGridLayoutManager: A0 (checkForGaps) lays the items out again when one has come loose from the one above it.
package androidx.recyclerview.widget;

import app.list.ScrollManager;

public class StaggeredGridLayoutManager extends ScrollManager {

    /** True when a gap was found and a new layout requested. */
    public boolean A0() {
        for (int i = 1; i < recyclerView.getChildCount(); i++) {
            if (recyclerView.getChildAt(i).getTop() > recyclerView.getChildAt(i - 1).getBottom()) {
                recyclerView.requestLayout();
                return true;
            }
        }
        return false;
    }
}
