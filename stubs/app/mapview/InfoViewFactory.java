// Stand-in for the Maps SDK GoogleMap.InfoWindowAdapter.
package app.mapview;

import android.view.View;

import app.mapmodel.ConnectionState;

public interface InfoViewFactory {
    View getInfoWindow(ConnectionState marker);

    View getInfoContents(ConnectionState marker);
}
