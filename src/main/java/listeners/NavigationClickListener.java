package listeners;

import android.view.Gravity;
import android.view.View;

import navigation.App;

/**
 * Click on a navigation control; kind 0 is the toolbar's navigation icon.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Back while pages are pushed; otherwise the icon opens or closes the drawer.
                App app = (App) target;
                if (app.activity.getFragmentManager().getBackStackEntryCount() > 0) {
                    app.handleBackPressed();
                } else if (app.drawerLayout.isDrawerOpen(Gravity.START)) {
                    app.drawerLayout.closeDrawer(Gravity.START);
                } else {
                    app.drawerLayout.openDrawer(Gravity.START);
                }
                break;
        }
    }
}
