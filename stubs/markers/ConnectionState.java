// Stand-in for the Maps SDK Marker (readable-name twin of Q1.c) around its IMarkerDelegate.
package markers;

import ipc.MarkerDelegate;

public class ConnectionState {
    public final MarkerDelegate delegate;

    public ConnectionState(MarkerDelegate delegate) {
        this.delegate = delegate;
    }

    public void remove() {
        delegate.remove();
    }
}
