/*
 * Tests MutableCreationExtras: an empty instance equals NoExtras.instance, and the copy
 * constructor gives equal extras with an equal hash and toString. A later write to the copy's map
 * leaves the original unchanged.
 */
package viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreationExtrasTest {

    @Test
    public void aCopyHoldsTheSameExtrasButItsOwnMap() {
        // toString is overridden so the printed map shows k=v.
        Key key = new Key() {
            @Override
            public String toString() {
                return "k";
            }
        };
        MutableCreationExtras extras = new MutableCreationExtras(0);
        assertNull(extras.get(key));
        assertEquals(NoExtras.instance, extras);

        extras.extras.put(key, "v");
        MutableCreationExtras copy = new MutableCreationExtras(extras);
        assertEquals("v", copy.get(key));
        assertEquals(extras, copy);
        assertEquals(extras.hashCode(), copy.hashCode());
        assertEquals("CreationExtras(extras={k=v})", copy.toString());

        // The copy owns its map, so this write does not reach extras, and the two stop being
        // equal.
        copy.extras.put(key, "w");
        assertEquals("v", extras.get(key));
        assertNotEquals(extras, copy);
    }
}
