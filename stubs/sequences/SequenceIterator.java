// Stand-in for the iterator of the Kotlin stdlib TransformingSequence.
package sequences;

import java.util.Iterator;

public final class SequenceIterator implements Iterator {
    private final TransformingSequence sequence;
    private final Iterator source;

    public SequenceIterator(TransformingSequence sequence) {
        this.sequence = sequence;
        this.source = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return sequence.transformer.invoke(source.next());
    }
}
