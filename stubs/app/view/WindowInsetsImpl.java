// Stand-in for androidx core WindowInsetsCompat.Impl: system insets and consuming them.
package app.view;

import android.view.WindowInsets;

import app.graphics.InsetValues;

public class WindowInsetsImpl {
    private final WindowInsets insets;

    public WindowInsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public InsetValues getSystemInsets() {
        return new InsetValues(insets.getSystemWindowInsets());
    }

    public WindowInsetsWrapper consumeSystemInsets() {
        return new WindowInsetsWrapper(insets.consumeSystemWindowInsets());
    }
}
