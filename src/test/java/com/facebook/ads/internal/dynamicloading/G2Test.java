/*
 * Wraps g_2 handlers in java.lang.reflect.Proxy instances of Runnable and checks, for mode 0 and
 * mode 1, what a call on the proxy does.
 */
package com.facebook.ads.internal.dynamicloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;

import core.ValueHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class G2Test {

    /**
     * Counter is a ValueHolder that is also a Runnable, so a handler that forwards calls to its
     * holder can run it; runs counts those calls.
     */
    public static final class Counter extends ValueHolder implements Runnable {
        public int runs;

        public Counter() {
            super(null);
        }

        @Override
        public void run() {
            runs++;
        }
    }

    private static Runnable proxy(g_2 handler) {
        return (Runnable) Proxy.newProxyInstance(G2Test.class.getClassLoader(), new Class[] {Runnable.class}, handler);
    }

    @Test
    public void modeZeroRecordsTheCalledMethodButNotToString() throws Exception {
        h_2 recorder = new h_2();
        Runnable runnable = proxy(new g_2(0, recorder));

        runnable.run();
        // toString goes through the same handler and comes back null in mode 0.
        assertNull(runnable.toString());

        assertEquals(Runnable.class.getMethod("run"), recorder.a);
    }

    @Test
    public void otherModesForwardEachCallToTheHolder() {
        Counter counter = new Counter();
        Runnable runnable = proxy(new g_2(1, counter));

        runnable.run();
        runnable.run();

        assertEquals(2, counter.runs);
    }
}
