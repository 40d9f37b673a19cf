/*
 * Runs TaskRunner synchronously through run() with different constructor arguments and a trailing
 * int that selects the work done. With 1 it loads the emoji font, reports the failure to the
 * IconCallback and shuts the executor down. With 2 it applies the pending operation's state to the
 * fragment's view and removes the operation from the pending list. With 4 it ends a view
 * transition and completes the animation's operation.
 */
package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.icons.IconCallback;

import c0.X_2;
import c0.j_2;
import c0.s_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** TaskRunner kinds 1, 2 and default. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void emojiFontLoadWithoutProviderFailsAndStopsExecutor() {
        // An array holds the failure because the anonymous callback can only write through an
        // effectively final reference.
        Throwable[] failure = new Throwable[1];
        IconCallback callback = new IconCallback() {
            @Override
            public void w(Throwable throwable) {
                failure[0] = throwable;
            }
        };
        // Zero core threads, at most one thread, and a one-second keep-alive.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        new TaskRunner(new O0.f(context), callback, executor, 1).run();
        assertEquals("EmojiCompat font provider not available on this device.", failure[0].getMessage());
        // The executor is shut down even though the font load failed.
        assertTrue(executor.isShutdown());
    }

    /** The operation's final state reaches the fragment's view once; the operation leaves the list. */
    @Test
    public void operationAppliesStateOnce() {
        FrameLayout container = new FrameLayout(context);
        View view = new View(context);
        container.addView(view);
        s_2 fragment = new s_2();
        fragment.N_3 = view;
        // An operation built with 3 ends with the view hidden, as the first assertion below shows.
        X_2 hide = new X_2(3, fragment);
        ArrayList<X_2> pending = new ArrayList<>();
        pending.add(hide);
        TaskRunner runner = new TaskRunner(pending, hide, new j_2(container), 2);
        runner.run();
        assertEquals(View.GONE, view.getVisibility());
        // After one run the applied operation is gone from the pending list.
        assertTrue(pending.isEmpty());
        // Visibility is reset so that the second run would show it if the state were applied
        // again.
        view.setVisibility(View.VISIBLE);
        runner.run();
        assertEquals(View.VISIBLE, view.getVisibility());

        // Setting the field to 1 and queuing the same operation again makes the next run detach
        // the view from its container.
        hide.a = 1;
        pending.add(hide);
        runner.run();
        assertNull(view.getParent());
    }

    @Test
    public void transitionEndCompletesAnimation() {
        FrameLayout container = new FrameLayout(context);
        View view = new View(context);
        container.addView(view);
        // Starting a transition on the view gives the kind-4 runner a transition to end.
        container.startViewTransition(view);
        X_2 operation = new X_2(1, new s_2());
        c0.f animation = new c0.f(operation);
        new TaskRunner(new j_2(container), view, animation, 4).run();
        assertTrue(operation.complete);
    }
}
