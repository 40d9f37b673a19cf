// Stand-in for WorkManager's Worker: doWork runs on a background thread (DispatchRunnable 5) and its result completes m.
package androidx.work;

import app.tasks.DispatchRunnable;

import futures.ListenableResult;

import work.WorkResult;

public abstract class Worker {

    public final ListenableResult m = new ListenableResult();

    public abstract WorkResult doWork();

    /** Runs doWork on a new thread; the returned future completes with its result. */
    public ListenableResult startWork() {
        new Thread(new DispatchRunnable(5, this)).start();
        return m;
    }
}
