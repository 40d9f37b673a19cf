// Stand-in for androidx WindowCallbackWrapper: forwards the panel calls to the activity's Window.Callback.
package appbar;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

/**
 * Unlike androidx WindowCallbackWrapper, this does not implement Window.Callback and forwards only
 * these five calls.
 */
public class PanelCallback {

    public final Window.Callback wrapped;

    public PanelCallback(Window.Callback wrapped) {
        this.wrapped = wrapped;
    }

    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return wrapped.onCreatePanelMenu(featureId, menu);
    }

    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return wrapped.onPreparePanel(featureId, view, menu);
    }

    public boolean onMenuOpened(int featureId, Menu menu) {
        return wrapped.onMenuOpened(featureId, menu);
    }

    public void onPanelClosed(int featureId, Menu menu) {
        wrapped.onPanelClosed(featureId, menu);
    }

    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return wrapped.onMenuItemSelected(featureId, item);
    }
}
