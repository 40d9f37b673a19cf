/*
 * Tests three lazy holders, SynchronizedLazy, AtomicLazy and UnsafeLazy. Each one calls its
 * initializer on the first getValue and returns the stored value after that. Before the first
 * call, toString gives a not-initialized message; afterwards it gives the value's text. The
 * synchronized and atomic holders are also checked to drop their initializer reference once the
 * value is set.
 */
package app.util.functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazyTest {

    @Test
    public void synchronizedLazyRunsItsInitializerOnce() {
        AtomicInteger calls = new AtomicInteger();
        // The counter inside the initializer shows how many times it ran.
        SynchronizedLazy lazy = new SynchronizedLazy(() -> "v" + calls.incrementAndGet());

        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("v1", lazy.getValue());
        assertEquals("v1", lazy.getValue());
        // A second getValue returns the stored value without calling the initializer again.
        assertEquals(1, calls.get());
        assertEquals("v1", lazy.toString());
        // The initializer is released once the value exists.
        assertNull(lazy.initializer);
        // A null initializer is accepted by the constructor and fails only when getValue calls it.
        assertThrows(NullPointerException.class, () -> new SynchronizedLazy(null).getValue());
    }

    @Test
    public void atomicLazyHandsEveryThreadTheSameValue() throws Exception {
        // Object::new returns a new object on each call, so assertSame would catch a second
        // initializer run.
        AtomicLazy lazy = new AtomicLazy(Object::new);
        ExecutorService pool = Executors.newFixedThreadPool(8);
        List<Callable<Object>> calls = new ArrayList<>();
        // 64 calls over 8 threads make several threads race on the first getValue.
        for (int i = 0; i < 64; i++) {
            calls.add(lazy::getValue);
        }
        List<Future<Object>> results = pool.invokeAll(calls);
        pool.shutdown();

        Object first = results.get(0).get();
        for (Future<Object> result : results) {
            assertSame(first, result.get());
        }
        // After the race the initializer reference has been cleared.
        assertNull(lazy.initializer);
    }

    @Test
    public void unsafeLazyStartsUnsetAndKeepsItsValue() {
        AtomicInteger calls = new AtomicInteger();
        UnsafeLazy lazy = new UnsafeLazy(() -> "u" + calls.incrementAndGet());

        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("u1", lazy.getValue());
        assertEquals("u1", lazy.toString());
        assertEquals(1, calls.get());
    }
}
