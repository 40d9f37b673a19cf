/*
 * Tests that RouteComparator orders route names by the value of their numbers and puts favourite
 * rows first. It is built with 4 for plain name strings and with 2 for JSON rows.
 */
package sorting;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class RouteComparatorTest {

    @Test
    public void namesSortNumbersByValue() {
        List<String> names = new ArrayList<>(Arrays.asList("紅10", "10", "JOY", "2", "紅5", "02A", "A"));
        names.sort(new RouteComparator(4));
        // Numbers come first by value, so 2 and 02A precede 10; then come letters, then 紅 names,
        // where 紅5 precedes 紅10.
        assertEquals(Arrays.asList("2", "02A", "10", "A", "JOY", "紅5", "紅10"), names);
    }

    @Test
    public void favouritesComeFirst() throws Exception {
        JSONObject r10 = new JSONObject().put("route_name", "10").put("favorite", "0");
        JSONObject r2 = new JSONObject().put("route_name", "2").put("favorite", "0");
        JSONObject r30 = new JSONObject().put("route_name", "30").put("favorite", "1");
        List<JSONObject> rows = new ArrayList<>(Arrays.asList(r10, r2, r30));
        rows.sort(new RouteComparator(2));
        // favorite "1" puts r30 first, and the remaining rows then sort by name, 2 before 10.
        assertEquals(Arrays.asList(r30, r2, r10), rows);
    }
}
