/*
 * Runs submitted Runnables one at a time on a wrapped ExecutorService: execute queues each one
 * wrapped in a QueuedTask, and scheduleNext moves the queue head into activeTask and hands it to
 * the executor. Both steps hold lock.
 */
package app.work;

import app.concurrent.QueuedTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final ExecutorService executor;
    public final ArrayDeque tasks;
    public volatile Runnable activeTask;
    public final Object lock;

    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            Runnable poll = (Runnable) this.tasks.poll();
            this.activeTask = poll;
            // An empty queue leaves activeTask null, so the next execute call starts work itself.
            if (poll != null) {
                this.executor.execute(poll);
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new QueuedTask(this, 13, runnable));
            if (this.activeTask == null) {
                scheduleNext();
            }
        }
    }
}
