// Stand-in for androidx FragmentManager (the controller role): pending launches, the fragment store
// and running pending transactions, on one android.app.FragmentManager.
package app.fragment;

import android.app.FragmentManager;

import com.google.android.gms.internal.ads.Xe;

import java.util.ArrayDeque;

public class FragmentController {
    /** Requests launched for a result, oldest first. */
    public final ArrayDeque<LaunchedRequest> launchedRequests = new ArrayDeque<>();
    /** Finds fragments by who. */
    public Xe store;
    public FragmentManager manager;

    public boolean execPendingActions() {
        return manager.executePendingTransactions();
    }
}
