// Stand-in for androidx core WindowInsetsCompat: a framework WindowInsets.
package app.view;

import android.view.WindowInsets;

public class WindowInsetsWrapper {
    public final WindowInsets insets;
    public final WindowInsetsImpl impl;

    public WindowInsetsWrapper(WindowInsets insets) {
        this.insets = insets;
        // androidx picks an Impl by API level; this stub uses one.
        this.impl = new WindowInsetsImpl(insets);
    }

    public int getLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int getRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return insets.getSystemWindowInsetBottom();
    }
}
