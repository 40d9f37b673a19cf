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
        assertNull(Results.exceptionOrNull("ok"));
        assertEquals(new Failure(boom), new Failure(boom));
        assertEquals("Failure(java.lang.IllegalStateException: boom)", new Failure(boom).toString());
    }

    @Test
    public void pairsCompareByBothValuesInOrder() {
        assertEquals(new Pair2(3, 5), new Pair2(3, 5));
        assertEquals(98, new Pair2(3, 5).hashCode());
        assertNotEquals(new Pair2(3, 5), new Pair2(5, 3));
        assertEquals(new Pair2(null, null), new Pair2(null, null));
        assertEquals(0, new Pair2(null, null).hashCode());
        assertEquals("(3, 5)", new Pair2(3, 5).toString());
    }
}
