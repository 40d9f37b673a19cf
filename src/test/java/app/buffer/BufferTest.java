package app.buffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BufferTest {

    @Test
    public void stateHolderBumpsItsVersionOnlyOnChange() {
        ConflatedStateHolder holder = new ConflatedStateHolder(1);

        holder.setValue(2);
        assertEquals(2, holder.getValue());
        assertEquals(2, holder.version);
        holder.setValue(2);
        assertEquals(2, holder.version);
        holder.setValue(null);
        holder.setValue(null);
        assertNull(holder.getValue());
        assertEquals(4, holder.version);
    }

    @Test
    public void stateHolderAddsTwoWhileAnUpdateIsUnderWay() {
        ConflatedStateHolder holder = new ConflatedStateHolder(1);
        holder.version = 1;

        holder.setValue(9);

        assertEquals(3, holder.version);
        assertEquals(9, holder.getValue());
    }

    @Test
    public void ringBufferGrowsKeepingItsElementsInPlace() {
        ResizableRingBuffer ring = new ResizableRingBuffer();
        ring.head = 2;
        ring.tail = 5;

        Object[] grown = ring.grow(new Object[] {"c", "d", "a", "b"}, 4, 8);

        assertArrayEquals(new Object[] {null, null, "a", "b", "c", "d", null, null}, grown);
        assertSame(grown, ring.buffer);
        ring.head = 6;
        ring.tail = 6;
        assertArrayEquals(new Object[] {"c", "d", null, null, null, null, "a", "b"},
                ring.grow(new Object[] {"c", "d", "a", "b"}, 4, 8));
        assertThrows(IllegalStateException.class, () -> ring.grow(grown, 8, 0));
    }
}
