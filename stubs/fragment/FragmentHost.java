// Stand-in for androidx FragmentManager under a third name: runs the pending transactions of one android.app.FragmentManager (DispatchRunnable 13).
package fragment;

import android.app.FragmentManager;

public class FragmentHost {

    public final FragmentManager manager;

    public FragmentHost(FragmentManager manager) {
        this.manager = manager;
    }

    /** Runs the committed transactions now; true if there were any. */
    public boolean executePendingActions(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }
}
