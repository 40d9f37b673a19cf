// Stand-in for the Kotlin stdlib Iterable.asSequence() wrapper (R8 merge tag kept as kind).
package collections;

import java.util.Iterator;

import sequences.Sequence;

public final class IterableSequence implements Sequence {
    /** R8 merge tag; only kind 0 (an Iterable source) is built. */
    public final int kind;
    public final Object source;

    public IterableSequence(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return ((Iterable) source).iterator();
    }
}
