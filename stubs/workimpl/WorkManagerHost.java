// Stand-in for WorkManagerImpl: the one WorkManager of the process, holding its work database.
package workimpl;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

public class WorkManagerHost {

    private static WorkManagerHost instance;

    public final WorkDatabase database = new WorkDatabase();

    public static synchronized WorkManagerHost getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerHost();
        }
        return instance;
    }
}
