// Stand-in for WorkManager's ListenableWorker.Result: the outcome of a work run (this base is success).
package work;

public class WorkResult {
}
