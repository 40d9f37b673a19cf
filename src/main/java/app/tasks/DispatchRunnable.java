/*
 * Runs one of many unrelated deferred actions on a single target object, choosing the action by an
 * integer kind fixed at construction. Callers post an instance to a handler, view or executor.
 * Each branch casts the target to the type that branch expects, so a kind paired with the wrong
 * target fails with a ClassCastException at run time. Some branches schedule further work: the
 * auto-scroll branch re-posts itself each animation frame, and the location branch posts a kind-1
 * instance whose target is the location runnable itself. Kinds 0 through 28 have their own
 * branches and every other value reaches the default branch.
 */
package app.tasks;

import activity.ComponentHost;

import ads.AdLoadNotifier;

import app.bus.FavoriteBlockFragment;
import app.bus.RouteSearchFragment;

import app.core.Logger;

import app.database.FavoriteBlockDbHelper;

import app.map.MapDefaults;
import app.map.MapFragment;
import app.map.MoveCameraTask;

import app.task.BackgroundTask;

import appbar.PanelCallback;

import appconfig.AppConstants;

import appset.MatchResultHolder;

import autoscroll.ListAutoScroller;
import autoscroll.ScrollRamp;

import callbacks.CallbackRunnable;

import compat.ToolbarActionBar;

import constraints.ConstraintTracker;

import drag.DragHelper;

import errors.RemoteCallException;

import base.BaseFragment;
import fragment.DialogHost;

import fragments.FragmentRegistry;

import futures.ListenableResult;

import ipc.ParcelWriter;

import listanim.ChangeInfo;
import listanim.DefaultListItemAnimator;
import listanim.ListItemAnimator;
import listanim.ListViewHolder;
import listanim.MoveInfo;
import listanim.PendingRunner;
import listanim.RemoveAnimListener;
import listanim.ScrollbarFader;

import listeners.ListenerBinder;

import mapclient.MapProjection;

import mapview.MapViewHolder;

import app.menu.MenuModel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.ant.twbus.MainActivity;
import com.ant.twbus.SplashActivity;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.ads.internal.client.zzbk;
import com.google.android.gms.ads.internal.client.zzfm;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import sheet.SettleTracker;

import data.AppDatabase;

import text.TextConcat;

import text.QueryBuilder;

import ui.UiDispatcher;

import widget.StateRefreshingView;

import work.FailureResult;
import work.RetryResult;
import work.WorkResult;

import workimpl.WorkManagerHost;

import workspec.WorkSpecRecord;

/**
 * Runnable whose action is selected by {@code kind} and applied to {@code target}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the switch branch in run; any value outside 0 to 28, including negative ones,
     * reaches the default branch.
     */
    public final int kind;
    /**
     * Has no fixed type; each branch casts it, and kind 1 expects another DispatchRunnable whose
     * own target is a MapFragment.
     */
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Registers the holder as listener on the map it wraps.
                MapViewHolder mapViewHolder = (MapViewHolder) target;
                // Nothing is bound when the holder wraps nothing. Otherwise three hookups follow
                // in order, and each remote transaction sends a fresh parcel carrying the holder
                // wrapped in a ListenerBinder.
                MapViewHolder map = (MapViewHolder) mapViewHolder.wrapped;
                if (map != null) {
                    MapProjection mapProjection = (MapProjection) map.wrapped;
                    map.bindInfoWindowClicks(mapViewHolder);
                    try {
                        // Any RemoteException from either transaction is rethrown unchecked as
                        // RemoteCallException, so the failure reaches whoever called run instead
                        // of being logged.
                        Parcel request = mapProjection.obtainRequest();
                        ParcelWriter.writeBinder(request, new ListenerBinder(mapViewHolder));
                        mapProjection.transactVoid(request, 84);
                        map.bindMarkerClicks(mapViewHolder);
                        try {
                            Parcel request2 = mapProjection.obtainRequest();
                            ParcelWriter.writeBinder(request2, new ListenerBinder(mapViewHolder));
                            mapProjection.transactVoid(request2, 31);
                            map.bindInfoWindowAdapter(mapViewHolder);
                        } catch (RemoteException e) {
                            throw new RemoteCallException(e);
                        }
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                }
                return;
            case 1:
                // Reads the stored map defaults. A value of -1.0 in either coordinate marks them
                // as unset, and then both are replaced by a fixed pair so the camera always gets a
                // position.
                MapDefaults mapDefaults = MapDefaults.DEFAULTS;
                double defaultLatitude = mapDefaults.latitude;
                double defaultLongitude = mapDefaults.longitude;
                if (defaultLatitude == -1.0d || defaultLongitude == -1.0d) {
                    defaultLatitude = 25.047049d;
                    defaultLongitude = 121.517322d;
                }
                ((MapFragment) ((DispatchRunnable) target).target).moveCamera(defaultLatitude, defaultLongitude, 15.0f, false);
                return;
            case 2:
                MapFragment mapFragment = (MapFragment) target;
                // Looks for a last known fix, trying the network provider first and then GPS, for
                // up to three rounds. Each round that finds nothing sleeps one second, so a search
                // that fails blocks the calling thread for about three seconds.
                LocationManager locationManager = (LocationManager) mapFragment.requireContext().getSystemService("location");
                boolean gpsEnabled = locationManager.isProviderEnabled("gps");
                boolean networkEnabled = locationManager.isProviderEnabled("network");
                Location location = null;
                for (int i = 0; i < 3; i++) {
                    // A provider is queried only when it is enabled and both the fine and the
                    // coarse location permissions are granted; the break leaves the loop with the
                    // first non-null fix.
                    if (networkEnabled && mapFragment.hasPermission("android.permission.ACCESS_FINE_LOCATION") && mapFragment.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
                        location = locationManager.getLastKnownLocation("network");
                        if (location != null) {
                            break;
                        }
                    }
                    if (gpsEnabled && mapFragment.hasPermission("android.permission.ACCESS_FINE_LOCATION") && mapFragment.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
                        location = locationManager.getLastKnownLocation("gps");
                        if (location != null) {
                            break;
                        }
                    }
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // When the stored defaults are disabled, any fix found is discarded, which sends
                // control to the fallback post below.
                if (!MapDefaults.DEFAULTS.enabled) {
                    location = null;
                }
                if (location != null) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // The camera moves on the main thread. With no usable fix, kind 1 is posted
                    // instead with this runnable as its target, so that kind 1 can reach the
                    // MapFragment through it.
                    mapFragment.postToMainThread(new MoveCameraTask(this, latitude, longitude), 0L);
                    return;
                }
                mapFragment.postToMainThread(new DispatchRunnable(1, this), 0L);
                return;
            case 3:
                // Clears the stored app set ID once it has gone unused past its expiry window.
                MatchResultHolder matchResultHolder = (MatchResultHolder) target;
                Context context = matchResultHolder.context;
                // A stored time of -1 means no last-used time exists, and then nothing expires.
                // Otherwise the expiry is the last use plus 33,696,000,000 ms, which is 390 days;
                // for example, a last use at 1,000 ms gives an expiry at 33,696,001,000 ms.
                long lastUsedTime = MatchResultHolder.getPreferences(context).getLong("app_set_id_last_used_time", -1L);
                long expiryTime = lastUsedTime != -1 ? lastUsedTime + 33696000000L : -1L;
                if (expiryTime != -1 && System.currentTimeMillis() > expiryTime) {
                    // The ID and its last-used time are removed with separate synchronous commits,
                    // and each failure is logged on its own. The second removal runs even when the
                    // first commit fails.
                    if (!MatchResultHolder.getPreferences(context).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName) : new String("Failed to clear app set ID last used time for App "));
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ViewPager viewPager = (ViewPager) target;
                viewPager.setScrollState(ViewPager.SCROLL_STATE_IDLE);
                viewPager.p();
                return;
            case 5:
                Worker worker = (Worker) target;
                try {
                    // Runs the work synchronously on the current thread. Either the returned
                    // result or any thrown Throwable, Errors included, is passed to m, so m
                    // receives exactly one outcome per run.
                    WorkResult result = worker.doWork();
                    worker.m.setResult(result);
                    return;
                } catch (Throwable error) {
                    worker.m.setException(error);
                    return;
                }
            case 6:
                ListAutoScroller autoScroller = (ListAutoScroller) target;
                // The ramp and the scrolling advance only while animating is set; clearing it
                // stops the self re-posting at the end of this branch.
                if (autoScroller.animating) {
                    boolean needsReset = autoScroller.needsReset;
                    ScrollRamp ramp = autoScroller.ramp;
                    // A pending reset restarts the ramp at the current animation time, with no
                    // stop time set. deltaTime is also set to now, so the first scroll delta is
                    // measured from this frame.
                    if (needsReset) {
                        autoScroller.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = currentAnimationTimeMillis;
                        ramp.stopTime = -1L;
                        ramp.deltaTime = currentAnimationTimeMillis;
                        ramp.stopValue = 0.5f;
                    }
                    // After a stop, the scroller keeps running for rampDownDuration past stopTime
                    // and only then turns itself off.
                    if (ramp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration) {
                        autoScroller.animating = false;
                        return;
                    }
                    if (autoScroller.shouldAnimate()) {
                        boolean needsCancel = autoScroller.needsCancel;
                        View scrollTarget = autoScroller.targetView;
                        // A single ACTION_CANCEL is sent to the target view so that it abandons
                        // its own touch handling while auto-scroll moves the list; the event is
                        // recycled right after use.
                        if (needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            scrollTarget.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // A deltaTime of zero means the ramp was never started; the reset step
                        // above sets it to the current time.
                        if (ramp.deltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float rampValue = ramp.valueAt(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - ramp.deltaTime;
                        ramp.deltaTime = currentAnimationTimeMillis;
                        // The scroll distance is (4r − 4r²) times the milliseconds since the
                        // previous frame times targetVelocity, where r is the ramp value. For
                        // example, r = 0.5 gives a factor of 1, r = 0.25 gives 0.75, and r of 0 or
                        // 1 gives 0.
                        autoScroller.listView.scrollListBy((int) (((((-4.0f) * rampValue) * rampValue) + (rampValue * 4.0f)) * elapsed * ramp.targetVelocity));
                        // Re-posts itself for the next frame, so this branch repeats until one of
                        // the stop checks clears animating.
                        scrollTarget.postOnAnimation(this);
                        return;
                    }
                    autoScroller.animating = false;
                    return;
                }
                return;
            case 7:
                ((DragHelper) target).setDragState(DragHelper.STATE_IDLE);
                return;
            case 8:
                SettleTracker settleTracker = (SettleTracker) target;
                settleTracker.posted = false;
                BottomSheetBehavior bottomSheetBehavior = settleTracker.behavior;
                DragHelper dragHelper = bottomSheetBehavior.T;
                // While the drag helper still reports settling, settleTo is called again with the
                // same target state. Once settling ends and the sheet is still in STATE_SETTLING,
                // G receives the target state; in any other state nothing more happens.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTracker.settleTo(settleTracker.targetState);
                    return;
                } else if (bottomSheetBehavior.S != BottomSheetBehavior.STATE_SETTLING) {
                    return;
                } else {
                    bottomSheetBehavior.G(settleTracker.targetState);
                    return;
                }
            case 9:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) target;
                // The class name of the real worker comes from the input data; an empty or missing
                // name ends the job with a failure result.
                String className = constraintTrackingWorker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(className)) {
                    Logger.get().error(ConstraintTrackingWorker.r, "No worker to delegate to.");
                    constraintTrackingWorker.p.setResult(new FailureResult());
                    return;
                }
                // The delegate is created by the worker factory with the same parameters m, and a
                // null delegate also fails the job.
                constraintTrackingWorker.q = constraintTrackingWorker.getWorkerFactory().createWorker(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.m);
                if (constraintTrackingWorker.q == null) {
                    Logger.get().debug(ConstraintTrackingWorker.r, "No worker to delegate to.");
                    constraintTrackingWorker.p.setResult(new FailureResult());
                    return;
                }
                // The work spec is looked up by this worker's id. Without a spec there are no
                // constraints to check, so the job fails.
                WorkSpecRecord workSpec = WorkManagerHost.getInstance(constraintTrackingWorker.getApplicationContext()).database.workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
                if (workSpec == null) {
                    constraintTrackingWorker.p.setResult(new FailureResult());
                    return;
                }
                ConstraintTracker constraintTracker = new ConstraintTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                // Tracks the constraints of this single spec; if any are unmet right now, a retry
                // result is set and the delegate is never started.
                constraintTracker.replace(Collections.singletonList(workSpec));
                if (!constraintTracker.areAllConstraintsMet(constraintTrackingWorker.getId().toString())) {
                    Logger.get().debug(ConstraintTrackingWorker.r, QueryBuilder.concat("Constraints not met for delegate ", className, ". Requesting retry."));
                    constraintTrackingWorker.p.setResult(new RetryResult());
                    return;
                }
                String delegateTag = ConstraintTrackingWorker.r;
                Logger.get().debug(delegateTag, TextConcat.concat("Constraints met for delegate ", className));
                try {
                    // Starts the delegate and forwards its outcome through a kind-15
                    // CallbackRunnable on the background executor, so p is set later rather than
                    // in this branch.
                    ListenableResult future = constraintTrackingWorker.q.startWork();
                    future.addListener(new CallbackRunnable(constraintTrackingWorker, future, 15, false), constraintTrackingWorker.getBackgroundExecutor());
                    return;
                } catch (Throwable error) {
                    Logger.get().debug(delegateTag, QueryBuilder.concat("Delegated worker ", className, " threw exception in startWork."), error);
                    // When startWork throws, o, read while holding lock n, decides the result:
                    // retry when it is set, failure otherwise.
                    synchronized (constraintTrackingWorker.n) {
                        if (constraintTrackingWorker.o) {
                            Logger.get().debug(delegateTag, "Constraints were unmet, Retrying.");
                            constraintTrackingWorker.p.setResult(new RetryResult());
                        } else {
                            constraintTrackingWorker.p.setResult(new FailureResult());
                        }
                    }
                    return;
                }
            case 10:
                try {
                    // Only two exceptions are swallowed, each matched by its exact message text:
                    // the IllegalStateException raised after the instance state is saved, and the
                    // NullPointerException about a missing host handler. Any other exception, or
                    // one with different wording, is rethrown.
                    ComponentHost.dispatchBackPressed((ComponentHost) target);
                    return;
                } catch (IllegalStateException e) {
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                    return;
                }
            case 11:
                DialogHost dialogHost = (DialogHost) target;
                // Forwards the stored dialog to the stored dismiss listener.
                dialogHost.dismissListener.onDismiss(dialogHost.dialog);
                return;
            case 12:
                BaseFragment baseFragment = (BaseFragment) target;
                // Acts only when the fragment has a root view. The getClass call on the animation
                // info has no effect beyond throwing a NullPointerException if that info is null.
                if (baseFragment.rootView != null) {
                    baseFragment.getAnimationInfo().getClass();
                    return;
                }
                return;
            case 13:
                ((FragmentRegistry) target).executePendingActions(true);
                return;
            case 14:
                MediaView mediaView = (MediaView) target;
                // Tears down the current views and API, then loads a fresh media view API from the
                // dynamic loader, attaches it and initializes it with the original constructor
                // parameters.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            case 15:
                SplashActivity splashActivity = (SplashActivity) target;
                // Opens MainActivity and finishes the splash screen, so back navigation does not
                // return to it.
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                splashActivity.finish();
                return;
            case 16:
                FavoriteBlockFragment favoriteBlockFragment = (FavoriteBlockFragment) target;
                favoriteBlockFragment.getClass();
                // The getClass calls throw a NullPointerException if the fragment, the database
                // instance or the helper is null, before any query runs.
                AppDatabase.instance.getClass();
                FavoriteBlockDbHelper blockDb = AppDatabase.favoriteDb;
                blockDb.getClass();
                // Loads the favorite blocks, ordered by city, into blockList. Their count goes to
                // a kind-11 BackgroundTask run on the UI thread, and the string form is stored in
                // data only after that task is handed off.
                int length = (favoriteBlockFragment.blockList = blockDb.queryJson("SELECT * FROM block WHERE favorite LIKE 1 ORDER BY city ASC")).length();
                UiDispatcher.runOnUi(favoriteBlockFragment.getBaseActivity(), new BackgroundTask(length, 11, favoriteBlockFragment));
                favoriteBlockFragment.data = favoriteBlockFragment.blockList.toString();
                return;
            case 17:
                // Refreshes the route list using the query held in the shared constants instance.
                RouteSearchFragment.updateRouteList((RouteSearchFragment) target, AppConstants.instance.searchQuery);
                return;
            case 18:
                ToolbarActionBar menuHost = (ToolbarActionBar) target;
                PanelCallback windowCallback = menuHost.windowCallback;
                Menu menu = menuHost.getMenu();
                // Updates are suspended only when the menu is a MenuModel, and the finally block
                // resumes them even if a callback throws.
                MenuModel menuModel = menu instanceof MenuModel ? (MenuModel) menu : null;
                if (menuModel != null) {
                    menuModel.suspendUpdates();
                }
                try {
                    menu.clear();
                    // The menu is rebuilt from scratch. If either the create callback or the
                    // prepare callback returns false, the menu is cleared again, so no partly
                    // built menu is left.
                    if (!windowCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) || !windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuModel != null) {
                        menuModel.resumeUpdates();
                    }
                }
            case 19:
                // A Handler built with no arguments binds to the current thread's looper, so the
                // target runs later on the thread that runs this one.
                new Handler().post((Runnable) target);
                return;
            case 20:
                // The listener is optional. When present it receives zze(1), and a RemoteException
                // is logged rather than thrown.
                zzbk loaderListener = ((AdLoadNotifier) target).loader.h;
                if (loaderListener != null) {
                    try {
                        loaderListener.zze(1);
                        return;
                    } catch (RemoteException e) {
                        zzo.zzk("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            case 21:
                // Sends the same notification as kind 20, but reads the listener directly from a
                // zzfm target.
                zzbk managerListener = ((zzfm) target).h;
                if (managerListener != null) {
                    try {
                        managerListener.zze(1);
                        return;
                    } catch (RemoteException e) {
                        zzo.zzk("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            case 22:
                StateRefreshingView stateView = (StateRefreshingView) target;
                stateView.pendingRefresh = null;
                stateView.drawableStateChanged();
                return;
            case 23:
                SearchView$SearchAutoComplete autoComplete = (SearchView$SearchAutoComplete) target;
                // The keyboard is shown only while m is set, and m is then cleared, so a repeated
                // post does nothing.
                if (autoComplete.m) {
                    ((InputMethodManager) autoComplete.getContext().getSystemService("input_method")).showSoftInput(autoComplete, 0);
                    autoComplete.m = false;
                    return;
                }
                return;
            case 24:
                ((Toolbar) target).v();
                return;
            case 25:
                zzb adTask = (zzb) target;
                adTask.getClass();
                adTask.zza();
                return;
            case 26:
                View endIconView = ((TextInputLayout) target).j.endIconView;
                // Simulates a tap on the end icon, then jumps its drawables to their current state
                // so that no state-change animation plays.
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            case 27:
                ScrollbarFader scrollbarFader = (ScrollbarFader) target;
                int animationState = scrollbarFader.animationState;
                ValueAnimator fadeAnimator = scrollbarFader.fadeAnimator;
                // Only states 1 and 2 lead to a fade, and state 1 first cancels the running
                // animator. Both then switch to state 3 and fade from the current animated value
                // to 0 over 500 ms.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    fadeAnimator.cancel();
                }
                scrollbarFader.animationState = 3;
                fadeAnimator.setFloatValues((Float) fadeAnimator.getAnimatedValue(), 0.0f);
                fadeAnimator.setDuration(500);
                fadeAnimator.start();
                return;
            case 28:
                RecyclerView recyclerView = (RecyclerView) target;
                // With no item animator nothing is started, but p0 is still reset at the end.
                ListItemAnimator itemAnimator = recyclerView.O;
                if (itemAnimator != null) {
                    DefaultListItemAnimator defaultAnimator = (DefaultListItemAnimator) itemAnimator;
                    ArrayList pendingRemovals = defaultAnimator.pendingRemovals;
                    boolean removalsEmpty = pendingRemovals.isEmpty();
                    ArrayList pendingMoves = defaultAnimator.pendingMoves;
                    boolean movesEmpty = pendingMoves.isEmpty();
                    ArrayList pendingChanges = defaultAnimator.pendingChanges;
                    boolean changesEmpty = pendingChanges.isEmpty();
                    ArrayList pendingAdditions = defaultAnimator.pendingAdditions;
                    boolean additionsEmpty = pendingAdditions.isEmpty();
                    // Nothing is started unless at least one of the four pending lists has
                    // entries.
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        // Removals start at once. Each fades its item view to alpha 0 over
                        // removeDuration and is recorded in removeAnimations with a listener
                        // attached.
                        Iterator it = pendingRemovals.iterator();
                        while (it.hasNext()) {
                            ListViewHolder holder = (ListViewHolder) it.next();
                            View itemView = holder.itemView;
                            ViewPropertyAnimator animator = itemView.animate();
                            defaultAnimator.removeAnimations.add(holder);
                            animator.setDuration(defaultAnimator.removeDuration).alpha(0.0f).setListener(new RemoveAnimListener(defaultAnimator, holder, animator, itemView)).start();
                        }
                        pendingRemovals.clear();
                        if (!movesEmpty) {
                            // Pending entries are copied into a new batch and the pending list is
                            // cleared, so new work can collect while the batch waits; each batch
                            // is also kept in its list on the animator.
                            ArrayList moves = new ArrayList();
                            moves.addAll(pendingMoves);
                            defaultAnimator.movesList.add(moves);
                            pendingMoves.clear();
                            PendingRunner movesRunner = new PendingRunner(defaultAnimator, moves, 0);
                            // Moves run now if there were no removals; otherwise they run after
                            // removeDuration, posted on the first moved item's view.
                            if (removalsEmpty) {
                                movesRunner.run();
                            } else {
                                View firstView = ((MoveInfo) moves.get(0)).holder.itemView;
                                firstView.postOnAnimationDelayed(movesRunner, defaultAnimator.removeDuration);
                            }
                        }
                        if (!changesEmpty) {
                            ArrayList changes = new ArrayList();
                            changes.addAll(pendingChanges);
                            defaultAnimator.changesList.add(changes);
                            pendingChanges.clear();
                            PendingRunner changesRunner = new PendingRunner(defaultAnimator, changes, 1);
                            // Changes follow the same timing as moves.
                            if (removalsEmpty) {
                                changesRunner.run();
                            } else {
                                View firstView = ((ChangeInfo) changes.get(0)).holder.itemView;
                                firstView.postOnAnimationDelayed(changesRunner, defaultAnimator.removeDuration);
                            }
                        }
                        if (!additionsEmpty) {
                            ArrayList additions = new ArrayList();
                            additions.addAll(pendingAdditions);
                            defaultAnimator.additionsList.add(additions);
                            pendingAdditions.clear();
                            PendingRunner additionsRunner = new PendingRunner(defaultAnimator, additions, 2);
                            // Additions wait for everything else: removeDuration if there are
                            // removals, plus the longer of moveDuration and changeDuration among
                            // the kinds present. For example, removals with removeDuration 120 and
                            // moves with moveDuration 250, but no changes, give a delay of 370 ms.
                            if (removalsEmpty && movesEmpty && changesEmpty) {
                                additionsRunner.run();
                            } else {
                                long removeDelay = removalsEmpty ? 0L : defaultAnimator.removeDuration;
                                long totalDelay = Math.max(movesEmpty ? 0L : defaultAnimator.moveDuration, changesEmpty ? 0L : defaultAnimator.changeDuration) + removeDelay;
                                View firstView = ((ListViewHolder) additions.get(0)).itemView;
                                firstView.postOnAnimationDelayed(additionsRunner, totalDelay);
                            }
                        }
                    }
                }
                // p0 is cleared whether or not anything was animated.
                recyclerView.p0 = false;
                return;
            default:
                ((StaggeredGridLayoutManager) target).A0();
                return;
        }
    }
}
