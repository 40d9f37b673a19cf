// Stand-in for material NavigationMenuPresenter: the drawer's header and menu views and its top inset.
package app.navigation;

import android.view.View;
import android.view.ViewGroup;

public class NavigationPresenter {
    public int insetTop;
    public ViewGroup headerLayout;
    /** Whether the top inset pads the menu when there is no header. */
    public boolean applyTopInset = true;
    public View menuView;
}
