// Stand-in for a library View that defers drawableStateChanged to a posted DispatchRunnable 22.
package widget;

import android.content.Context;
import android.view.View;

public class StateRefreshingView extends View {

    /** The posted refresh, null when none is waiting. */
    public Runnable pendingRefresh;

    public StateRefreshingView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
