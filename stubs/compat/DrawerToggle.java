// Stand-in for androidx ActionBarDrawerToggle: keeps the toolbar's navigation icon in step with the drawer (hamburger, or arrow while open or while going back).
package compat;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ant.twbus.R;

public class DrawerToggle implements DrawerLayout.DrawerListener {

    public final DrawerLayout drawerLayout;
    public final Toolbar toolbar;
    private boolean drawerIndicatorEnabled = true;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
    }

    /** Sets the navigation icon for the drawer's state: hamburger while closed, arrow while open. */
    public void syncState() {
        boolean open = drawerLayout.isDrawerOpen(Gravity.START);
        boolean hamburger = drawerIndicatorEnabled && !open;
        toolbar.setNavigationIcon(hamburger ? R.drawable.ic_drawer_menu : R.drawable.ic_drawer_back);
        toolbar.setNavigationContentDescription(hamburger ? R.string.drawer_open : open ? R.string.drawer_close : R.string.navigate_up);
    }

    /** With the indicator off the icon is the back arrow. */
    public void setDrawerIndicatorEnabled(boolean enabled) {
        drawerIndicatorEnabled = enabled;
        syncState();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }
}
