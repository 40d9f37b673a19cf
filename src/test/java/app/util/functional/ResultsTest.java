/*
 * Tests Results.exceptionOrNull, which returns the exception inside a Failure and null for any
 * other value. It also checks equality and text for Failure, and equality, hashing and text for
 * Pair. A Pair's equality depends on the order of its two values.
 */
package app.util.functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    @Test
    public void exceptionOrNullFindsTheExceptionOfAFailureOnly() {
        IllegalStateException boom = new IllegalStateException("boom");

        assertSame(boom, Results.exceptionOrNull(new Failure(boom)));
        // A plain value is not a Failure, so no exception is found.
        assertNull(Results.exceptionOrNull("ok"));
        assertEquals(new Failure(boom), new Failure(boom));
        assertEquals("Failure(java.lang.IllegalStateException: boom)", new Failure(boom).toString());
    }

    @Test
    public void pairsCompareByBothValuesInOrder() {
        assertEquals(new Pair(3, 5), new Pair(3, 5));
        // 31 × 3 + 5 = 98, which combines the first value's hash and then the second's.
        assertEquals(98, new Pair(3, 5).hashCode());
        assertNotEquals(new Pair(3, 5), new Pair(5, 3));
        assertEquals(new Pair(null, null), new Pair(null, null));
        // Null values hash as 0, so a pair of nulls hashes to 0.
        assertEquals(0, new Pair(null, null).hashCode());
        assertEquals("(3, 5)", new Pair(3, 5).toString());
    }
}
