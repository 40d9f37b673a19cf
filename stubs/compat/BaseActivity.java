// Stand-in for androidx AppCompatActivity: the activity base, on android.app.Activity.
package compat;

import android.os.Bundle;

import c0.K_2;
import fragments.FragmentRegistry;
import h.i;
import support.RangeKt;

public class BaseActivity extends i {

    private ActivityDelegate delegate;
    private K_2 fragmentRegistry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getDelegate();
        super.onCreate(savedInstanceState);
    }

    /** The delegate that holds the support action bar and the window callback. */
    public ActivityDelegate getDelegate() {
        if (delegate == null) {
            delegate = new ActivityDelegate(this);
        }
        return delegate;
    }

    public RangeKt getSupportActionBar() {
        return getDelegate().actionBar;
    }

    /** The support action bar. */
    public RangeKt l() {
        return getSupportActionBar();
    }

    /** The one handle on this activity's fragment manager. */
    public FragmentRegistry getFragmentRegistry() {
        return m();
    }

    /** The one handle on this activity's fragment manager. */
    public K_2 m() {
        if (fragmentRegistry == null) {
            fragmentRegistry = new K_2(getFragmentManager());
        }
        return fragmentRegistry;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        RangeKt actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /** With a toolbar bar the menu is rebuilt into the toolbar, otherwise into the window's panel. */
    @Override
    public void invalidateOptionsMenu() {
        if (getDelegate().actionBar instanceof ToolbarActionBar) {
            getDelegate().invalidateOptionsMenu();
        } else {
            super.invalidateOptionsMenu();
        }
    }
}
