package listeners;

import android.app.FragmentManager;

import navigation.App;

/**
 * Follows the page back stack: the toolbar shows the back arrow while pages are pushed, and the
 * root page's title once the stack is empty again.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final App app;

    public BackStackListener(App app) {
        this.app = app;
    }

    @Override
    public void onBackStackChanged() {
        boolean atRoot = app.activity.getFragmentManager().getBackStackEntryCount() == 0;
        app.drawerToggle.setDrawerIndicatorEnabled(atRoot);
        if (atRoot) {
            app.activity.setTitle(App.PAGE_TITLES[app.navigationState.page]);
        }
    }
}
