// Stand-in for androidx AppCompatDelegate (AppCompatDelegateImpl): holds the support action bar and the window callback of one activity.
package compat;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

import app.ui.WindowCallback;
import support.RangeKt;

public class ActivityDelegate {

    public Object host;
    public RangeKt actionBar;
    public MenuInflater menuInflater;
    public CharSequence title;
    public final WindowCallback windowCallback;

    public ActivityDelegate(Activity host) {
        this.host = host;
        this.title = host.getTitle();
        this.windowCallback = new WindowCallback(host);
    }

    /** Makes sure the window's decor (where the content view goes) exists. */
    public void ensureSubDecor() {
        if (host instanceof Activity) {
            ((Activity) host).getWindow().getDecorView();
        }
    }

    /** Rebuilds the options menu: in the toolbar when one is the action bar, else in the window panel. */
    public void invalidateOptionsMenu() {
        if (actionBar instanceof ToolbarActionBar) {
            ((ToolbarActionBar) actionBar).invalidateOptionsMenu();
        } else if (host instanceof Activity) {
            ((Activity) host).getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
        }
    }
}
