/*
 * Checks that UncaughtPreHandlerForwarder looks up the pre-handler only when SDK_INT is 26 or 27.
 * The check reads its private _preHandler field by reflection after each dispatchUncaught call. At
 * the default SDK level the field still holds the forwarder itself, meaning no lookup took place.
 * At level 27 the lookup runs and stores null.
 */
package app.exception;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UncaughtPreHandlerForwarderTest {

    /** Only API 26-27 look the pre-handler up, once; the JVM's Thread has none, so nothing is called. */
    @Test
    public void onlyApi26To27LooksThePreHandlerUp() throws Exception {
        UncaughtPreHandlerForwarder forwarder = new UncaughtPreHandlerForwarder();
        forwarder.dispatchUncaught(new RuntimeException());
        assertSame(forwarder, ReflectionHelpers.getField(forwarder, "_preHandler"));

        // Overwrites the static SDK level so the next dispatch takes the API 26-27 path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            forwarder.dispatchUncaught(new RuntimeException());
            assertNull(ReflectionHelpers.getField(forwarder, "_preHandler"));
        } finally {
            // Set in finally so a failed assertion cannot leave SDK_INT at 27 for later tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }
}
