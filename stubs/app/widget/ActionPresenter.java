// Stand-in for androidx appcompat ActionMenuPresenter: its menu, callback and open submenu.
package app.widget;

import app.menu.MenuModel;
import app.menu.MenuPresenterCallback;

public class ActionPresenter {
    public MenuModel menu;
    public MenuPresenterCallback callback;
    /** Item id of the submenu last opened, 0 when none. */
    public int openSubMenuId;
}
