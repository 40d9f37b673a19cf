/*
 * Runs one of four jobs chosen by taskType, and target, payload and output are cast differently
 * for each job, so callers must pass the types the chosen case expects. Type 0 opens the rendered
 * marker for a marker key and reports the outcome through an AtomicBoolean. Type 1 hands an
 * executor to a fetcher and starts it, reporting any failure to an IconCallback. Type 2 removes an
 * X_2 from a list and passes its view and state to p0.a_2.a. Any other type ends a view transition
 * on the owner's ViewGroup.
 */
package app.map;

import Y.i;
import Y.l_2;
import Y.r_2;

import android.view.View;
import android.view.ViewGroup;

import app.icons.IconCallback;

import c0.X_2;
import c0.j_2;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of several small tasks, selected by {@code taskType}.
 */
public final class TaskRunner implements Runnable {

    public final Object target;
    public final Object payload;
    public final Object output;
    public final int taskType;

    public TaskRunner(Object target, Object payload, Object output, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
        this.output = output;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                boolean switchResult = false;

                MapFragment owner = (MapFragment)target;
                AtomicBoolean result = (AtomicBoolean)output;
                ConcurrentHashMap<String, MarkerData> markerMap = (ConcurrentHashMap<String, MarkerData>)owner.markerMap.value;
                // Payload is a marker key. An unknown key, a MarkerData without markerItem, or no
                // rendered marker for it leaves the result false.
                MarkerData markerData = markerMap.containsKey(payload)
                        ? markerMap.get(payload)
                        : null;
                MarkerPosition mp = markerData != null
                        ? markerData.markerItem
                        : null;

                if (mp != null) {
                    Q1.c_2 marker = owner.markerRenderer.j.h.get(mp);
                    if (marker != null) {
                        // If d() is already true, the marker is left as is and true is reported.
                        // Otherwise it is recorded as selectedItem so refreshMarkers keeps it, the
                        // info window adapter is set again, f() is called, and d() is read afresh.
                        if (marker.d()) {
                            switchResult = true;
                        } else {
                            owner.selectedItem = mp;
                            owner.googleMap.U(owner.infoWindowAdapter);
                            marker.f();
                            switchResult = marker.d();
                        }
                    }
                }

                result.set(switchResult);

                break;
            }

            case 1: {
                final O0.f owner = (O0.f) target;
                final IconCallback callback = (IconCallback) payload;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor) output;
                try {
                    Y.g_2 result = H1.f.m(owner.h);
                    // A null result throws inside the try, so it reaches the same catch as any
                    // fetcher failure: the callback gets the error and the executor is shut down.
                    if (result == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    } else {
                        i fetcher = (i) result.b;
                        r_2 state = (r_2) fetcher;
                        // The executor is stored under state.k's lock before a() starts the fetch.
                        synchronized (state.k) {
                            state.m = executor;
                        }

                        fetcher.a(new l_2(callback, executor));
                    }
                } catch (Throwable throwable) {
                    callback.w(throwable);
                    executor.shutdown();
                }

                break;
            }

            case 2: {
                ArrayList<X_2> collection = (ArrayList<X_2>)target;
                X_2 operation = (X_2)payload;
                j_2 owner = (j_2)output;

                V2.e_2.e(owner, "this$0");
                    // The contains check makes a repeated run for an operation that was already
                    // removed do nothing.
                    if (collection.contains(operation)) {
                        collection.remove(operation);
                        View view = operation.c.N_3;
                        int state = operation.a;
                        V2.e_2.d(view, "view");
                        p0.a_2.a(view, state);
                    }
                break;
            }

            default: {
                j_2 owner = (j_2)target;
                V2.e_2.e(owner, "this$0");
                G1.d_2 animationInfo = (c0.f)output;
                V2.e_2.e(animationInfo, "$animationInfo");
                ViewGroup viewGroup = owner.a;
                View view = (View) payload;
                viewGroup.endViewTransition(view);
                animationInfo.d();
            }
        }
    }

}
