// Stand-in for androidx ToolbarActionBar: a Toolbar used as the action bar; its menu is rebuilt by DispatchRunnable 18.
package compat;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.widget.Toolbar.OnMenuItemClickListener;

import androidx.appcompat.widget.Toolbar;

import app.tasks.DispatchRunnable;
import app.ui.WindowCallback;
import support.RangeKt;

public class ToolbarActionBar extends RangeKt {

    /** The toolbar wrapper (androidx DecorToolbar). */
    public static class Decor {
        public final Toolbar toolbar;

        Decor(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }

    public final Decor decor;
    public WindowCallback windowCallback;
    /** Sends toolbar menu item clicks to the window callback, like options-menu clicks. */
    public final OnMenuItemClickListener menuCallback;
    private final Runnable menuInvalidator = new DispatchRunnable(18, this);

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, WindowCallback windowCallback) {
        this.decor = new Decor(toolbar);
        this.windowCallback = windowCallback;
        this.menuCallback = item -> windowCallback.onMenuItemSelected(0, item);
        toolbar.setOnMenuItemClickListener(menuCallback);
        toolbar.setTitle(title);
    }

    public Menu getMenu() {
        return decor.toolbar.getMenu();
    }

    /** Rebuilds the toolbar menu on the next frame. */
    public void invalidateOptionsMenu() {
        decor.toolbar.removeCallbacks(menuInvalidator);
        decor.toolbar.postOnAnimation(menuInvalidator);
    }

    @Override
    public void setTitle(CharSequence title) {
        decor.toolbar.setTitle(title);
    }

    @Override
    public CharSequence D() {
        CharSequence title = decor.toolbar.getTitle();
        return title != null ? title : "";
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        decor.toolbar.setBackground(drawable);
    }

    /** Shows the up arrow as the navigation icon, or no navigation icon. */
    @Override
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        decor.toolbar.setNavigationIcon(enabled ? decor.toolbar.getContext().getDrawable(com.ant.twbus.R.drawable.ic_drawer_back) : null);
    }

    @Override
    public void onDestroy() {
        decor.toolbar.removeCallbacks(menuInvalidator);
    }
}
