// Stand-in for androidx appcompat Toolbar: the framework Toolbar with the members the app calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public boolean backInvokedCallbackEnabled;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackInvokedCallbackEnabled(boolean enabled) {
        backInvokedCallbackEnabled = enabled;
    }

    /** Shows the overflow menu. */
    public boolean v() {
        return showOverflowMenu();
    }

    public boolean isOverflowShowing() {
        return isOverflowMenuShowing();
    }
}
