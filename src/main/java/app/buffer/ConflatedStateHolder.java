/*
 * Holds one value, with null stored as the SharedBase.NULL marker. Reads go lock-free through the
 * field updater, and writes go under the object's monitor. A write that does not change the value
 * returns early. Otherwise an odd version marks an update in progress, so a concurrent writer only
 * adds two. The writer that made the version odd loops until no other writer has changed it, then
 * makes it even again.
 */
package app.buffer;

import shared.SharedBase;

import runtime.Checks;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ConflatedStateHolder extends SharedBase implements MutableValue {
    private volatile Object _state;
    public static final AtomicReferenceFieldUpdater stateUpdater;
    public int version;
    public final Object getValue() {
        Object val = stateUpdater.get(this);

        if (val == SharedBase.NULL) {
            return null;
        } else {
            return val;
        }
    }

    public final void setValue(Object value) {
        // null 以 SharedBase.NULL 标记保存
        if (value == null) {
            value = SharedBase.NULL;
        }
        int curSequence;

        synchronized(this) {
            Object currentValue = stateUpdater.get(this);
            // Equality is checked after null has become the marker, so setting null twice is also
            // a no-op that leaves version unchanged.
            if (Checks.areEqual(currentValue, value)) {
                return;
            }

            stateUpdater.set(this, value);
            curSequence = this.version;
            // version 为奇数表示已有更新在进行，只需再加 2
            if ((curSequence & 1) != 0) {
                this.version = curSequence + 2;
                return;
            }

            ++curSequence;
            this.version = curSequence;
        }
        // For example, if version goes from 4 to 5 and another writer bumps it to 7, this loop
        // first sees 7, then sees it unchanged and sets 8.
        while (true) {
            synchronized(this) {
                int current = this.version;
                if (current == curSequence) {
                    ++curSequence;
                    this.version = curSequence;
                    return;
                }
                curSequence = current;
            }
        }
    }

    public ConflatedStateHolder(Object value) {
        this._state = value;
    }

    static {
        stateUpdater = AtomicReferenceFieldUpdater.newUpdater(ConflatedStateHolder.class, Object.class, "_state");
    }
}
