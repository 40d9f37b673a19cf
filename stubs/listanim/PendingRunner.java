// Stand-in for the DefaultItemAnimator runnables R8 merged here: animates one batch (0 moves, 1 changes, 2 additions), then drops it.
package listanim;

import java.util.ArrayList;

/**
 * Unlike DefaultItemAnimator, it starts each animation without end listeners or running-animation
 * tracking, so no finish is dispatched, and changes only fade, without translation.
 */
public class PendingRunner implements Runnable {

    public final DefaultListItemAnimator animator;
    public final ArrayList batch;
    public final int kind;

    public PendingRunner(DefaultListItemAnimator animator, ArrayList batch, int kind) {
        this.animator = animator;
        this.batch = batch;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object item : batch) {
            if (kind == 0) {
                ((MoveInfo) item).holder.itemView.animate().translationX(0f).translationY(0f).setDuration(animator.moveDuration).start();
            } else if (kind == 1) {
                ChangeInfo change = (ChangeInfo) item;
                change.holder.itemView.animate().alpha(0f).setDuration(animator.changeDuration).start();
                if (change.newHolder != null) {
                    change.newHolder.itemView.animate().alpha(1f).setDuration(animator.changeDuration).start();
                }
            } else {
                ((ListViewHolder) item).itemView.animate().alpha(1f).setDuration(animator.addDuration).start();
            }
        }
        batch.clear();
        (kind == 0 ? animator.movesList : kind == 1 ? animator.changesList : animator.additionsList).remove(batch);
    }
}
