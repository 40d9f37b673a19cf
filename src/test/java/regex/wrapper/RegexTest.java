/*
 * Robolectric tests of the Regex wrapper and its match groups. A match from Regex.find is wrapped
 * in a MatchGroupCollection, and the tests check its size, indexed get, iteration, contains, and
 * each group's value and range. They also check find, matchEntire and matches on both hits and
 * misses.
 */
package regex.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.RangeKt;

@RunWith(RobolectricTestRunner.class)
public class RegexTest {

    /**
     * Copies the groups by iterating the collection, so the list comparison below goes through its
     * iterator rather than get.
     */
    private static List<Object> groups(MatchGroupCollection collection) {
        List<Object> list = new ArrayList<>();
        for (Object group : collection) {
            list.add(group);
        }
        return list;
    }

    @Test
    public void groupsOfAFoundMatchCarryTheirTextAndRange() {
        MatchGroupCollection groups = new MatchGroupCollection(Regex.find(new Regex("(a)(b)?"), "xab"));

        assertEquals(3, groups.size());
        // On "xab", (a)(b)? matches from index 1: group 0 is "ab" over 1 to 3, group 1 is "a" over
        // 1 to 2, and group 2 is "b" over 2 to 3.
        assertEquals(Arrays.asList(
                new MatchGroup("ab", RangeKt.rangeOf(1, 3)),
                new MatchGroup("a", RangeKt.rangeOf(1, 2)),
                new MatchGroup("b", RangeKt.rangeOf(2, 3))), groups(groups));
        // rangeOf takes an exclusive end, but toString prints the inclusive end, so rangeOf(1, 3)
        // appears as 1..2.
        assertEquals("MatchGroup(value=ab, range=1..2)", groups.get(0).toString());
        // With three groups the only valid indices are 0 to 2.
        assertThrows(IndexOutOfBoundsException.class, () -> groups.get(3));
    }

    @Test
    public void aGroupThatTookNoPartIsNullButAnEmptyGroupIsPresent() {
        MatchGroupCollection groups = new MatchGroupCollection(Regex.find(new Regex("(a)(b)?"), "xac"));

        // On "xac" the optional (b) takes no part, so its slot holds null, and contains(null)
        // finds it.
        assertNull(groups.get(2));
        assertTrue(groups.contains(null));
        assertTrue(groups.contains(new MatchGroup("a", RangeKt.rangeOf(1, 2))));
        // A plain string is never equal to a MatchGroup that has the same text.
        assertFalse(groups.contains("a"));

        // An empty capture is not null: it has an empty value and an empty range.
        MatchGroup empty = new MatchGroupCollection(Regex.find(new Regex("()"), "x")).get(1);
        assertEquals("", empty.value);
        assertTrue(empty.range.isEmpty());
    }

    @Test
    public void findMatchEntireAndMatches() {
        Regex regex = new Regex("(a)(b)?");

        assertNull(Regex.find(regex, "xyz"));
        // matchEntire needs the whole input to match, so the leading x fails it even though find
        // succeeds on the same text.
        assertNull(regex.matchEntire("xab"));
        assertEquals("ab", regex.matchEntire("ab").matcher.group());
        assertTrue(regex.matches("a"));
        assertFalse(regex.matches("xa"));
        // With 0 as the second argument, "abc" still matches "ABC", so this form matches without
        // regard to case.
        assertTrue(new Regex("abc", 0).matches("ABC"));
    }
}
