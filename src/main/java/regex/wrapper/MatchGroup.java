/*
 * Immutable pair of a matched group's text and its range, with value-based equality. equals
 * compares the value and then the range, and hashCode combines the two.
 */
package regex.wrapper;

import ranges.IntProgression;
import runtime.Checks;

public final class MatchGroup {
    public final IntProgression range;
    public final String value;

    public MatchGroup(String value, IntProgression range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof MatchGroup)) {
            return false;
        }

        if(!Checks.areEqual(this.value, ((MatchGroup)other).value)) {
            return false;
        }

        if(!Checks.areEqual(this.range, ((MatchGroup)other).range)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // 0x1F is 31; for example, a range hash of 5 and a value hash of 2 give 5 + 62 = 67.
        return this.range.hashCode() + (this.value.hashCode() * 0x1F);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints like MatchGroup(value=ab, range=...), using the range's own toString.
        sb.append("MatchGroup(value=");
        sb.append(this.value);
        sb.append(", range=");
        sb.append(this.range);
        sb.append(')');
        return sb.toString();
    }
}
