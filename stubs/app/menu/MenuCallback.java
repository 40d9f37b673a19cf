// Stand-in for androidx appcompat MenuBuilder.Callback: item selection and menu mode changes.
package app.menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onOpenMenu(MenuModel menu);
}
