/*
 * Presents the capturing groups of one regex match as a read-only collection indexed from 0, where
 * group 0 is the whole match. Each access asks the held matcher for start, end and text and builds
 * a fresh MatchGroup. Results therefore follow whatever the matcher reports at the time of the
 * call.
 */
package regex.wrapper;

import collections.BaseCollection;
import collections.IndexMapper;
import collections.IterableSequence;
import matching.MatchResultHolder;
import ranges.IntProgression;
import runtime.Checks;
import sequences.SequenceIterator;
import sequences.TransformingSequence;
import support.RangeKt;

import java.util.Iterator;

public final class MatchGroupCollection extends BaseCollection {
    public final MatchResultHolder matchResult;

    public MatchGroupCollection(MatchResultHolder matchResult) {
        this.matchResult = matchResult;
    }

    public final MatchGroup get(int index) {
        MatchGroup group;
        // A group that did not take part yields null instead of a MatchGroup. For example, with
        // "(a)|(b)" on "b", index 1 is null and index 2 holds "b".
        IntProgression range = RangeKt.rangeOf(this.matchResult.matcher.start(index), this.matchResult.matcher.end(index));
        // a group that did not take part in the match starts at -1
        if(range.first >= 0) {
            String value = this.matchResult.matcher.group(index);
            Checks.checkNotNull(value, "group(...)");
            group = new MatchGroup(value, range);
        } else {
            group = null;
        }

        return group;
    }

    @Override
    public final int getSize() {
        // groupCount excludes group 0, hence + 1; "(a)|(b)" gives a size of 3.
        return this.matchResult.matcher.groupCount() + 1;
    }

    @Override
    public final boolean contains(Object element) {
        // Null or MatchGroup elements go to the base search; any other type returns false at once.
        return (element == null ? true : element instanceof MatchGroup) ? (super.contains(element)) : false;
    }

    @Override
    public final boolean isEmpty() {
        // Never empty, since group 0 always exists.
        return false;
    }

    @Override
    public final Iterator iterator() {
        // Walks the indices 0 through getSize() - 1, passing each through an IndexMapper built
        // with this collection.
        return new SequenceIterator(new TransformingSequence(new IterableSequence(0, new IntProgression(0, this.getSize() - 1, 1)), new IndexMapper(1, this), 1));
    }
}
