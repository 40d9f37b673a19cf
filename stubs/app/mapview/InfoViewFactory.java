// Stand-in for the Maps SDK GoogleMap.InfoWindowAdapter: createCustomView = getInfoWindow, createDialogView = getInfoContents.
package app.mapview;

import android.view.View;

import app.mapmodel.ConnectionState;

public interface InfoViewFactory {
    View createCustomView(ConnectionState marker);

    View createDialogView(ConnectionState marker);
}
