// Stand-in for androidx appcompat MenuBuilder: the framework's own menu builder.
package app.menu;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

public class MenuModel extends MenuBuilder {

    public MenuModel(Context context) {
        super(context);
    }

    /** Holds item-change notifications back until resumeUpdates. */
    public void suspendUpdates() {
        stopDispatchingItemsChanged();
    }

    public void resumeUpdates() {
        startDispatchingItemsChanged();
    }
}
