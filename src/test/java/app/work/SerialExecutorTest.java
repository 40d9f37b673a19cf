/*
 * Feeds a hundred tasks through a SerialExecutor that wraps an eight-thread pool. It checks that
 * they run one after another in submission order, that an exception in one does not stop the rest,
 * and that the queue and active task are empty at the end.
 */
package app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerialExecutorTest {

    @Test
    public void hundredTasksRunOneAtATimeInOrderEvenWhenOneThrows() throws Exception {
        // Eight threads give the pool room to run tasks in parallel, so any overlap the wrapper
        // let through would show up in mostAtOnce.
        ExecutorService pool = Executors.newFixedThreadPool(8);
        SerialExecutor serial = new SerialExecutor(pool);
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger running = new AtomicInteger();
        AtomicInteger mostAtOnce = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(100);

        for (int i = 0; i < 100; i++) {
            int n = i;
            serial.execute(() -> {
                // running goes up on entry and down before the body ends; mostAtOnce keeps the
                // highest count seen, and 1 means no two bodies ever overlapped.
                mostAtOnce.accumulateAndGet(running.incrementAndGet(), Math::max);
                order.add(n);
                running.decrementAndGet();
                // The latch counts down before task 50 throws, so the failing task still counts
                // toward the 100 the await needs.
                done.countDown();
                if (n == 50) {
                    throw new IllegalStateException("task 50 fails");
                }
            });
        }

        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The latch only shows that the bodies finished; awaiting termination also waits for any
        // work the pool still runs after the last body, before activeTask and tasks are read.
        pool.shutdown();
        assertTrue(pool.awaitTermination(10, TimeUnit.SECONDS));
        List<Integer> expected = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            expected.add(i);
        }
        assertEquals(expected, order);
        assertEquals(1, mostAtOnce.get());
        assertNull(serial.activeTask);
        assertTrue(serial.tasks.isEmpty());
    }
}
