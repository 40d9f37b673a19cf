/*
 * Creates map objects through a remote map interface and remembers which ones it made, so they can
 * be removed together later. Each created object is added to an insertion-ordered set and
 * registered in the host's objectOwners map with this registry as its owner. releaseAll walks that
 * same set, removes each object from the map and from objectOwners, and then empties the set.
 */
package app.tasks;

import errors.RemoteCallException;

import ipc.MarkerDelegate;
import ipc.MarkerStub;
import ipc.ParcelWriter;

import listeners.ClickListener;
import listeners.DragListener;
import listeners.InfoWindowListener;

import mapclient.MapProjection;

import mapview.MapViewHolder;

import markers.ConnectionState;
import markers.ExtendedConnectionState;
import markers.MarkerOptionsBuilder;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class ObjectRegistry {
    public final MapViewHolder delegate;
    public InfoWindowListener infoListener;
    public final MapViewHolder host;
    public ClickListener clickListener;
    public DragListener dragListener;
    /**
     * Insertion-ordered, so releaseAll removes objects in the order they were created; being a
     * set, it never holds the same object twice.
     */
    public final LinkedHashSet tracked;

    public ObjectRegistry(MapViewHolder delegate) {
        this.delegate = delegate;
        this.host = delegate;
        this.tracked = new LinkedHashSet();
    }

    /**
     * The options are written into a request parcel and sent as transaction 11; the reply's binder
     * is wrapped as a marker delegate before the reply is recycled.
     */
    public final ConnectionState createTracked(MarkerOptionsBuilder options) {
        MapViewHolder mapViewHolder = (MapViewHolder) this.delegate.wrapped;
        mapViewHolder.getClass();
        ConnectionState connectionState = null;
        try {
            MapProjection mapProjection = (MapProjection) mapViewHolder.wrapped;
            Parcel request = mapProjection.obtainRequest();
            ParcelWriter.writeParcelable(request, options);
            Parcel reply = mapProjection.transactForReply(request, 11);
            MarkerDelegate markerDelegate = MarkerStub.asInterface(reply.readStrongBinder());
            reply.recycle();
            if (markerDelegate != null) {
                // A markerType of 1 yields an ExtendedConnectionState and any other value the base
                // ConnectionState; a null binder leaves the result null.
                if (options.markerType == 1) {
                    connectionState = new ExtendedConnectionState(markerDelegate);
                } else {
                    connectionState = new ConnectionState(markerDelegate);
                }
            }
            // The object is tracked and its owner registered before returning, so releaseAll can
            // find it later.
            this.tracked.add(connectionState);
            this.host.objectOwners.put(connectionState, this);
            return connectionState;
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void releaseAll() {
        Iterator it = this.tracked.iterator();
        while (it.hasNext()) {
            Object trackedObject = it.next();
            MapViewHolder.removeFromMap(trackedObject);
            this.host.objectOwners.remove(trackedObject);
        }
        // The set is cleared only after the loop, so it is not modified while being iterated.
        this.tracked.clear();
    }
}
