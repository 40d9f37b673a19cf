// Stand-in for WorkManager's WorkConstraintsTracker: the work specs it watches and whether their constraints are met.
package constraints;

import android.content.Context;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import workspec.WorkSpecRecord;

/**
 * Ignores its context, executor and callback, so unlike WorkManager's tracker it never reports
 * constraint changes.
 */
public class ConstraintTracker {

    private final ArrayList<WorkSpecRecord> workSpecs = new ArrayList<>();

    public ConstraintTracker(Context context, Executor taskExecutor, ConstraintTrackingWorker callback) {
    }

    public void replace(List<WorkSpecRecord> specs) {
        workSpecs.clear();
        workSpecs.addAll(specs);
    }

    public boolean areAllConstraintsMet(String id) {
        for (WorkSpecRecord spec : workSpecs) {
            if (spec.id.equals(id) && !spec.constraintsMet) {
                return false;
            }
        }
        return true;
    }
}
