// Stand-in for the android-maps-utils screen-based algorithm (obfuscated y2.d): the cluster items behind a read-write lock.
package y2;

import app.map.MarkerPosition;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class d_2 {

    /** The item store (the wrapped algorithm); callers hold the write lock. */
    public static final class Store {
        final LinkedHashSet<MarkerPosition> items = new LinkedHashSet<>();

        /** addItem. */
        public void d(MarkerPosition item) {
            items.add(item);
        }
    }

    public final ReentrantReadWriteLock a = new ReentrantReadWriteLock();
    public final Store b = new Store();

    /** unlock (the write lock). */
    public void c() {
        a.writeLock().unlock();
    }

    /** clearItems; the caller holds the write lock. */
    public void d() {
        b.items.clear();
    }

    /** The items now held, read under the read lock. */
    public ArrayList<MarkerPosition> items() {
        a.readLock().lock();
        try {
            return new ArrayList<>(b.items);
        } finally {
            a.readLock().unlock();
        }
    }
}
