// Stand-in for androidx AppCompatWindowCallback: the activity's Window.Callback wrapper, with the action bar's hook.
package app.ui;

import android.view.Window;

import appbar.PanelCallback;

public class WindowCallback extends PanelCallback {

    /** The installed toolbar bar's menu-item callback, or null without a toolbar. */
    public Object actionBarCallback;

    public WindowCallback(Window.Callback wrapped) {
        super(wrapped);
    }
}
