/*
 * Backs a ring buffer whose capacity is a power of two, so a slot is found by masking a long index
 * with capacity minus one.
 */
package app.buffer;

import shared.SharedBase;

public final class ResizableRingBuffer extends SharedBase {
    public Object[] buffer;
    public int count;
    public long head;
    public long tail;
    public final long minIndex() {
        return Math.min(this.tail, this.head);
    }
    // 容量须为 2 的幂，下标通过与 (容量 - 1) 取模
    public final Object[] grow(Object[] buffer, int currentCapacity, int newCapacity) {
        if (newCapacity <= 0) {
            throw new IllegalStateException("Buffer size overflow");
        } else {
            this.buffer = new Object[newCapacity];
            if (buffer != null) {
                long head = this.minIndex();

                for(int i = 0; i < currentCapacity; ++i) {
                    // Each element keeps its logical index and only the mask changes: index 5 sits
                    // in slot 1 of 4 slots and in slot 5 of 8.
                    this.buffer[(int) (i + head) &newCapacity - 1] = buffer[(int) (i + head) &buffer.length - 1];
                }
            }

            return this.buffer;
        }
    }


}
