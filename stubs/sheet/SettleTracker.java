// Stand-in for material BottomSheetBehavior.StateSettlingTracker: posts DispatchRunnable 8 each frame until the sheet has settled.
package sheet;

import app.tasks.DispatchRunnable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SettleTracker {

    public boolean posted;
    public BottomSheetBehavior behavior;
    /** The state the sheet takes once settled. */
    public int targetState;

    public SettleTracker(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    public void settleTo(int state) {
        targetState = state;
        if (!posted) {
            behavior.view.postOnAnimation(new DispatchRunnable(8, this));
            posted = true;
        }
    }
}
