// Stand-in for androidx appcompat MenuPresenter.Callback: a menu closed, a submenu opened.
package app.menu;

public interface MenuPresenterCallback {
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(MenuModel menu);
}
