// Stand-in for the WorkManager runnable R8 merged here; kind 15 hands a delegate worker's future on to its ConstraintTrackingWorker.
package callbacks;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.ListenableResult;

import work.RetryResult;

public class CallbackRunnable implements Runnable {

    public final Object owner;
    public final Object future;

    public CallbackRunnable(Object owner, Object future, int kind, boolean unused) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) owner;
        synchronized (worker.n) {
            if (worker.o) {
                worker.p.setResult(new RetryResult());
            } else {
                worker.p.setFuture((ListenableResult) future);
            }
        }
    }
}
