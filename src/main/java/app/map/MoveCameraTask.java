package app.map;

import app.tasks.DispatchRunnable;

/**
 * Moves the map camera of the owner's fragment to the given position at zoom 15, without animation.
 */
public final class MoveCameraTask implements Runnable {
    public final DispatchRunnable owner;
    public final double lat;
    public final double lng;

    /**
     * owner.target must be a MapFragment; moveCamera does nothing while its map is null.
     */
    public MoveCameraTask(DispatchRunnable owner, double lat, double lng) {
        this.owner = owner;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public final void run() {
        ((MapFragment) owner.target).moveCamera(lat, lng, 15.0f, false);
    }
}
