package actions;

import app.bus.RouteMapFragment;
import app.map.MapFragment;
import app.map.TaskRunner;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Map work chosen by kind: 1 redraws the markers (after the direction toggle); 2, on a background
 * thread, selects the route's stop once its marker exists.
 */
public final class MapAction implements Runnable {
    public final int kind;
    public final Object target;

    public MapAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                MapFragment fragment = (MapFragment) target;
                // Before the map is ready there is nothing to draw on.
                if (fragment.clusterManager != null) {
                    fragment.refreshMarkers();
                }
                break;
            }
            case 2: {
                // TaskRunner 0 runs on the main thread and reports through the flag; it is tried
                // every 500 ms, at most 10 times.
                RouteMapFragment fragment = (RouteMapFragment) target;
                AtomicBoolean selected = new AtomicBoolean(false);
                for (int i = 0; i < 10; i++) {
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (selected.get()) {
                        return;
                    }
                    fragment.postToMainThread(new TaskRunner(fragment, fragment.stopUid, selected, 0), 0L);
                }
                break;
            }
            default:
                break;
        }
    }
}
