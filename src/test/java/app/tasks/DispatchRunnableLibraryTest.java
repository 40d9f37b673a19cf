/*
 * Tests DispatchRunnable kinds 27, 3 and 28, along with ConstraintTrackingWorker and
 * SettleTracker. The work is a scrollbar fade, an app-set-id expiry, list item animations, a
 * constrained worker and a bottom-sheet settle. The choreographer is paused before each test. idle
 * moves the main looper forward in 50 ms steps, so animations advance frame by frame and reach
 * predictable values. Each test sets up state by hand, runs one piece of work, idles for a fixed
 * time and checks the result.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import appset.MatchResultHolder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import drag.DragHelper;

import java.time.Duration;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import listanim.DefaultListItemAnimator;
import listanim.ListViewHolder;
import listanim.ScrollbarFader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import sheet.SettleTracker;

import work.RetryResult;
import work.WorkResult;

import workimpl.WorkManagerHost;

import workspec.WorkSpecRecord;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableLibraryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The worker returns one shared result object, so the tracking-worker test can check identity
     * to confirm the delegate ran.
     */
    public static class Delegate extends Worker {
        static final WorkResult RESULT = new WorkResult();

        @Override
        public WorkResult doWork() {
            return RESULT;
        }
    }

    @Before
    public void frameByFrame() {
        // With frames paused, animations advance only when idle moves the looper clock, not on
        // real time.
        ShadowChoreographer.setPaused(true);
    }

    private static void idle(long millis) {
        // Moves in 50 ms steps so each step delivers a frame; idle(60) runs the loop at t = 0 and
        // t = 50 and advances 100 ms.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void scrollbarFadesOutFromWhereTheFadeInStopped() {
        ScrollbarFader fader = new ScrollbarFader();
        fader.show();
        // 250 ms is short enough that the fade-in is still partway when it is stopped.
        idle(250);
        float reached = (Float) fader.fadeAnimator.getAnimatedValue();
        assertTrue(reached > 0f && reached < 1f);

        // Kind 27 switches the fader to fading out.
        new DispatchRunnable(27, fader).run();

        assertEquals(3, fader.animationState);
        // The fade-out starts from the value the fade-in reached, with no jump.
        assertEquals(reached, (Float) fader.fadeAnimator.getAnimatedValue(), 0f);
        // After another 600 ms the fade-out has reached 0 and the fader is back in state 0.
        idle(600);
        assertEquals(0f, (Float) fader.fadeAnimator.getAnimatedValue(), 0f);
        assertEquals(0, fader.animationState);
    }

    private Object runTrackingWorker(boolean constraintsMet) throws Exception {
        UUID id = UUID.randomUUID();
        // A work spec under a fresh random id records whether its constraints are met.
        WorkManagerHost.getInstance(context).database.workSpecs.put(id.toString(), new WorkSpecRecord(id.toString(), constraintsMet));
        Bundle input = new Bundle();
        // The input names Delegate as the worker that the tracking worker should run.
        input.putString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", Delegate.class.getName());
        // Runnable::run executes the work on the calling thread; get waits at most five seconds
        // for the result.
        return new ConstraintTrackingWorker(context, id, input, Runnable::run).startWork().get(5, TimeUnit.SECONDS);
    }

    @Test
    public void trackingWorkerRunsItsDelegateOnlyWhenConstraintsAreMet() throws Exception {
        assertSame(Delegate.RESULT, runTrackingWorker(true));
        // When constraints are not met the delegate is skipped and a retry result comes back.
        assertTrue(runTrackingWorker(false) instanceof RetryResult);
    }

    @Test
    public void bottomSheetSettlesIntoItsTargetState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View sheet = new View(activity);
        root.addView(sheet, 100, 100);
        activity.setContentView(root);
        // Lets the first layout finish, so the offset below is not undone by it.
        idle(100);
        // The sheet starts 300 pixels down.
        sheet.offsetTopAndBottom(300);
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.view = sheet;
        behavior.T = new DragHelper(activity);
        behavior.S = 2;
        // The drag helper is told to settle the sheet at top 0 while the behavior is in state 2.
        behavior.T.settleAt(sheet, 0);

        new SettleTracker(behavior).settleTo(3);
        // Two seconds is enough for the settle to finish.
        idle(2000);

        assertEquals(0, sheet.getTop());
        assertEquals(0, behavior.T.dragState);
        // Once settled, the tracker moves the behavior to target state 3 and the drag helper is
        // idle again.
        assertEquals(3, behavior.S);
    }

    @Test
    public void appSetIdIsClearedOnlyAfter390DaysUnused() {
        SharedPreferences prefs = MatchResultHolder.getPreferences(context);
        // One day is 86,400,000 milliseconds.
        long day = 24L * 3600 * 1000;
        prefs.edit().putString("app_set_id", "id").putLong("app_set_id_last_used_time", System.currentTimeMillis() - 389 * day).commit();
        // At 389 days since last use, kind 3 keeps the id.
        new DispatchRunnable(3, new MatchResultHolder(context)).run();
        assertTrue(prefs.contains("app_set_id"));

        prefs.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - 391 * day).commit();
        // At 391 days the 390-day limit is passed, so the run clears the id.
        new DispatchRunnable(3, new MatchResultHolder(context)).run();
        assertFalse(prefs.contains("app_set_id"));
        // The last-used time is removed together with the id.
        assertFalse(prefs.contains("app_set_id_last_used_time"));
    }

    @Test
    public void itemAnimationsRemoveFirstAndAddAfterTheRemoveDuration() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        View removedView = new View(activity);
        View addedView = new View(activity);
        list.addView(removedView, 100, 50);
        list.addView(addedView, 100, 50);
        activity.setContentView(list);
        // The added view starts transparent so its fade-in can be observed.
        addedView.setAlpha(0f);
        DefaultListItemAnimator animator = new DefaultListItemAnimator();
        list.O = animator;
        list.p0 = true;
        ListViewHolder removed = new ListViewHolder(removedView);
        ListViewHolder added = new ListViewHolder(addedView);
        // The removal and the addition are queued to run in one pass.
        animator.pendingRemovals.add(removed);
        animator.pendingAdditions.add(added);

        // Kind 28 runs the queued item animations and clears the list's p0 flag.
        new DispatchRunnable(28, list).run();

        assertFalse(list.p0);
        assertTrue(animator.pendingRemovals.isEmpty() && animator.pendingAdditions.isEmpty());
        // Only the removal starts right away.
        assertEquals(Collections.singletonList(removed), animator.removeAnimations);
        idle(60);
        // After 100 ms the added view is still transparent, because additions wait for the removal
        // duration.
        assertEquals(0f, addedView.getAlpha(), 0f);
        idle(1000);
        assertTrue(animator.removeAnimations.isEmpty());
        assertTrue(animator.additionsList.isEmpty());
        // Once the animations finish, both lists are empty and both views are fully opaque.
        assertEquals(1f, removedView.getAlpha(), 0f);
        assertEquals(1f, addedView.getAlpha(), 0f);
    }
}
