// Stand-in for the Maps SDK AdvancedMarker.
package markers;

import ipc.MarkerDelegate;

public class ExtendedConnectionState extends ConnectionState {
    public ExtendedConnectionState(MarkerDelegate delegate) {
        super(delegate);
    }
}
