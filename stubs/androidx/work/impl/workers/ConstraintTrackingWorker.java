// Stand-in for WorkManager's ConstraintTrackingWorker: runs the worker named in its input data once that work's constraints are met (DispatchRunnable 9).
package androidx.work.impl.workers;

import android.content.Context;
import android.os.Bundle;

import androidx.work.Worker;

import app.core.Logger;
import app.tasks.DispatchRunnable;

import futures.ListenableResult;

import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker {

    public static final String r = Logger.tagWithPrefix("ConstraintTrkngWrkr");

    /** This worker's own result. */
    public final ListenableResult p = new ListenableResult();
    /** The delegate. */
    public Worker q;
    /** Parameters handed to the delegate's factory. */
    public Object m;
    public final Object n = new Object();
    /** Set when the constraints stop being met while the delegate runs. */
    public volatile boolean o;

    private final Context context;
    private final UUID id;
    private final Bundle inputData;
    private final Executor executor;
    private final WorkerFactory workerFactory = new WorkerFactory();

    public ConstraintTrackingWorker(Context context, UUID id, Bundle inputData, Executor executor) {
        this.context = context;
        this.id = id;
        this.inputData = inputData;
        this.executor = executor;
    }

    public ListenableResult startWork() {
        executor.execute(new DispatchRunnable(9, this));
        return p;
    }

    public Bundle getInputData() {
        return inputData;
    }

    public WorkerFactory getWorkerFactory() {
        return workerFactory;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public UUID getId() {
        return id;
    }

    public Executor getTaskExecutor() {
        return executor;
    }

    public Executor getBackgroundExecutor() {
        return executor;
    }

    /** Makes workers by class name. */
    public static class WorkerFactory {

        /** A new instance of the named Worker class, null when none can be made. */
        public Worker createWorker(Context context, String className, Object parameters) {
            try {
                return (Worker) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                return null;
            }
        }
    }
}
