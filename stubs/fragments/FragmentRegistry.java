// Stand-in for androidx FragmentManager: a handle on one android.app.FragmentManager, with a mirror of its back stack and back-stack listeners.
package fragments;

import android.app.Fragment;
import android.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentRegistry {

    /** androidx FragmentStore: the fragments the manager holds. */
    public final class FragmentStore {
        public List getActiveFragments() {
            return manager.getFragments();
        }
    }

    public final FragmentManager manager;
    /** FragmentManager.OnBackStackChangedListener entries told of every back-stack change; null until the first is added. */
    public ArrayList backStackListeners;
    /** The back-stack entries, kept up to date. */
    public final ArrayList d = new ArrayList();
    public final FragmentStore fragmentStore = new FragmentStore();

    public FragmentRegistry(FragmentManager manager) {
        this.manager = manager;
        mirrorBackStack();
        manager.addOnBackStackChangedListener(this::onBackStackChanged);
    }

    private void mirrorBackStack() {
        d.clear();
        for (int index = 0; index < manager.getBackStackEntryCount(); index++) {
            d.add(manager.getBackStackEntryAt(index));
        }
    }

    private void onBackStackChanged() {
        mirrorBackStack();
        if (backStackListeners != null) {
            for (Object listener : new ArrayList<>(backStackListeners)) {
                ((FragmentManager.OnBackStackChangedListener) listener).onBackStackChanged();
            }
        }
    }

    /** Pops the back stack. */
    public final void P() {
        manager.popBackStack();
    }

    /** The fragment in the given container. */
    public final Fragment B(int id) {
        return manager.findFragmentById(id);
    }

    /** Runs the committed transactions now; true if there were any. */
    public boolean executePendingActions(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }
}
