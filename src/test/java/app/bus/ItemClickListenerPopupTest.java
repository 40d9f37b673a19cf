/*
 * Checks under Robolectric that clicking an item in a shown drop-down updates the view that owns
 * it and closes the drop-down. The first test does this for a Spinner, and the second for an s_2
 * field that has its own item-click listener.
 */
package app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.Arrays;

import m.O_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import s2.s_2;

@RunWith(RobolectricTestRunner.class)
public class ItemClickListenerPopupTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity and adapter.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Positions 0, 1 and 2 hold "a", "b" and "c", and the second test relies on position 1 being
     * "b".
     */
    private final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c"));

    @Test
    public void spinnerPopupClickSelectsTheItemAndCloses() {
        Spinner spinner = new Spinner(activity);
        spinner.setAdapter(adapter);
        activity.setContentView(spinner);
        O_2 popup = new O_2(activity, spinner, adapter);
        popup.G.showAsDropDown(spinner);

        // The clicked view is a blank placeholder, so the expected selection of 2 can come only
        // from the position and id passed here.
        popup.j.performItemClick(new View(activity), 2, 2L);

        assertEquals(2, spinner.getSelectedItemPosition());
        assertFalse(popup.G.isShowing());
    }

    @Test
    public void autoCompletePopupClickFillsTheTextAndTellsTheListener() {
        LinearLayout root = new LinearLayout(activity);
        s_2 field = new s_2(activity);
        root.addView(field);
        activity.setContentView(root);
        field.setAdapter(adapter);
        // The final array lets the lambda record the listener's three arguments for the asserts
        // below.
        Object[] heard = new Object[3];
        field.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            heard[0] = parent;
            heard[1] = position;
            heard[2] = id;
        });
        field.l.G.showAsDropDown(field);

        field.l.j.performItemClick(new View(activity), 1, 1L);

        assertEquals("b", field.getText().toString());
        // The listener must receive j itself as the parent, not the field.
        assertSame(field.l.j, heard[0]);
        assertEquals(1, heard[1]);
        assertEquals(1L, heard[2]);
        assertFalse(field.l.G.isShowing());
    }
}
