package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ScrollManager;

import com.google.android.gms.internal.ads.Fl;
import com.google.android.gms.internal.ads.J_2;
import com.google.android.gms.internal.ads.Sr;
import com.google.android.material.datepicker.j_2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskLibraryTest {

    @Test
    public void playerValueIsPostedOnThePlayerLooper() {
        // Work posted through this handler runs only when the main looper is idled, so the test
        // can see state before and after it.
        Handler main = new Handler(Looper.getMainLooper());
        J_2 player = new J_2();
        player.b = new J_2();
        player.b.h = new J_2();
        // The nested objects are wired by hand so the task can reach the state it updates.
        Fl state = player.b.h.H = new Fl();
        state.b = new Sr(main);
        state.c = new Sr(main);

        // The first argument, 7, appears in d at once and in e.a once the posted work has run.
        new BackgroundTask(7, 9, player).run();
        assertEquals(1, state.a);
        assertEquals(7, state.d);
        assertNull(state.e);
        // Runs the work the task posted, which resets a to 0 and fills e.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, state.a);
        assertEquals(7, state.e.a);
    }

    @Test
    public void calendarScrollsToTheMonthUnlessLayoutIsSuppressed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView months = new RecyclerView(activity);
        for (int i = 0; i < 5; i++) {
            // Five 100-pixel rows give the list more content than the 200-pixel height set below,
            // leaving room to scroll.
            months.addView(new View(activity), 100, 100);
        }
        months.setLayoutManager(new ScrollManager());
        activity.setContentView(months, new android.view.ViewGroup.LayoutParams(100, 200));
        j_2 calendar = new j_2();
        calendar.j0 = months;
        // Lays out the rows before the task asks for a scroll.
        shadowOf(Looper.getMainLooper()).idle();

        // With B set, the task must leave the list where it is.
        months.B = true;
        new BackgroundTask(3, 10, calendar).run();
        // One second of looper time is enough for any smooth scroll to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, months.getScrollY());

        months.B = false;
        new BackgroundTask(3, 10, calendar).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Position 3 lies three 100-pixel rows down, so the scroll ends at 3 × 100 = 300.
        assertEquals(300, months.getScrollY());
    }
}
