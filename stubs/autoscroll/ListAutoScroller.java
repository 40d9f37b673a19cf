// Stand-in for androidx ListViewAutoScrollHelper: scrolls a ListView, one DispatchRunnable 6 step per frame.
package autoscroll;

import android.view.View;
import android.widget.ListView;

public class ListAutoScroller {

    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public final ScrollRamp ramp = new ScrollRamp();
    public View targetView;
    public ListView listView;

    /** True while the list can still scroll in the ramp's direction. */
    public boolean shouldAnimate() {
        int direction = (int) Math.signum(ramp.targetVelocity);
        return direction != 0 && listView.canScrollList(direction);
    }
}
