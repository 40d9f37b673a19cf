// Stand-in for the Kotlin lambda { this[it] } of the regex group collection (R8 merge tag kept as kind).
package collections;

import functions.Function;
import regex.wrapper.MatchGroupCollection;

public final class IndexMapper implements Function {
    /** R8 merge tag; only kind 1 (the group at an index) is built. */
    public final int kind;
    public final Object target;

    public IndexMapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object index) {
        return ((MatchGroupCollection) target).get((Integer) index);
    }
}
