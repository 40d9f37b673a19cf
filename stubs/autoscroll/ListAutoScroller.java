// Stand-in for androidx ListViewAutoScrollHelper: scrolls a ListView, one DispatchRunnable 6 step per frame.
package autoscroll;

import android.view.View;
import android.widget.ListView;

import app.tasks.DispatchRunnable;

public class ListAutoScroller {

    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public final ScrollRamp ramp = new ScrollRamp();
    public final View targetView;
    public final ListView listView;

    public ListAutoScroller(ListView listView) {
        this.targetView = listView;
        this.listView = listView;
    }

    /** Starts scrolling at ramp.targetVelocity from the next frame. */
    public void start() {
        animating = true;
        needsReset = true;
        needsCancel = true;
        targetView.postOnAnimation(new DispatchRunnable(6, this));
    }

    /** True while the list can still scroll in the ramp's direction. */
    public boolean shouldAnimate() {
        int direction = (int) Math.signum(ramp.targetVelocity);
        return direction != 0 && listView.canScrollList(direction);
    }
}
