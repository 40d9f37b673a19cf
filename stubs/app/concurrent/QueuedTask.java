// Stand-in for WorkManager's runnables merged by R8; kind 13 is SerialExecutor's task.
package app.concurrent;

import app.work.SerialExecutor;

public final class QueuedTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public QueuedTask(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    /** Kind 13 (the only one built): runs the task, then lets the executor start the next one. */
    @Override
    public void run() {
        try {
            ((Runnable) payload).run();
        } finally {
            ((SerialExecutor) owner).scheduleNext();
        }
    }
}
