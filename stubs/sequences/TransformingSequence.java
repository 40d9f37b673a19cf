// Stand-in for the Kotlin stdlib TransformingSequence (Sequence.map); kind is an R8 merge tag.
package sequences;

import java.util.Iterator;

import functions.Function;

public final class TransformingSequence implements Sequence {
    public final Sequence source;
    public final Function transformer;
    public final int kind;

    public TransformingSequence(Sequence source, Function transformer, int kind) {
        this.source = source;
        this.transformer = transformer;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return new SequenceIterator(this);
    }
}
