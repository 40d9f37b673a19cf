// Stand-in for androidx ViewDragHelper: the drag state and the settle of a released view (DispatchRunnable 7 sets it idle).
package drag;

import android.content.Context;
import android.view.View;
import android.widget.OverScroller;

import app.tasks.DispatchRunnable;

public class DragHelper {

    public static final int STATE_IDLE = 0;

    /** 0 idle, 1 dragging, 2 settling. */
    public int dragState;
    public View capturedView;
    public final OverScroller scroller;

    public DragHelper(Context context) {
        scroller = new OverScroller(context);
    }

    public void setDragState(int state) {
        dragState = state;
    }

    /** Starts moving view so that its top reaches top. */
    public void settleAt(View view, int top) {
        capturedView = view;
        scroller.startScroll(0, view.getTop(), 0, top - view.getTop());
        setDragState(2);
    }

    /** One settle step: moves the view; once it has arrived, goes idle on the next message. True while settling. */
    public boolean continueSettling() {
        if (dragState == 2) {
            boolean moving = scroller.computeScrollOffset();
            capturedView.offsetTopAndBottom(scroller.getCurrY() - capturedView.getTop());
            if (!moving) {
                capturedView.post(new DispatchRunnable(7, this));
            }
        }
        return dragState == 2;
    }
}
