// Stand-in for androidx ToolbarActionBar as DispatchRunnable 18 (its menu invalidator) sees it: the window callback and the toolbar's menu.
package appbar;

import android.view.Menu;

import app.ui.WindowCallback;
import support.RangeKt;

public abstract class ToolbarMenuHost extends RangeKt {

    public WindowCallback windowCallback;

    public abstract Menu getMenu();
}
