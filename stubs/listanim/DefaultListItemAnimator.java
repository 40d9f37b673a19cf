// Stand-in for androidx DefaultItemAnimator: pending item changes, the batches running, and their durations (DispatchRunnable 28 runs them).
package listanim;

import java.util.ArrayList;

/**
 * Holds only the queues and durations; DefaultItemAnimator's animate, run and end methods are
 * absent here.
 */
public class DefaultListItemAnimator extends ListItemAnimator {

    public final ArrayList<ListViewHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    public final ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();
    public final ArrayList<ListViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<ListViewHolder> removeAnimations = new ArrayList<>();
    public final ArrayList<ArrayList> movesList = new ArrayList<>();
    public final ArrayList<ArrayList> changesList = new ArrayList<>();
    public final ArrayList<ArrayList> additionsList = new ArrayList<>();
    public long removeDuration = 120;
    public long moveDuration = 250;
    public long changeDuration = 250;
    public long addDuration = 120;
}
