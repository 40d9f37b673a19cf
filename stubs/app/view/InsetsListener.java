// Stand-in for androidx core OnApplyWindowInsetsListener.
package app.view;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
