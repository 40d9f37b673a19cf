// Stand-in for DefaultItemAnimator's remove-animation listener: at the end it restores the view and drops the item from the running removals.
package listanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class RemoveAnimListener extends AnimatorListenerAdapter {

    private final DefaultListItemAnimator animator;
    private final ListViewHolder holder;
    private final ViewPropertyAnimator viewAnimator;
    private final View view;

    public RemoveAnimListener(DefaultListItemAnimator animator, ListViewHolder holder, ViewPropertyAnimator viewAnimator, View view) {
        this.animator = animator;
        this.holder = holder;
        this.viewAnimator = viewAnimator;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        viewAnimator.setListener(null);
        view.setAlpha(1f);
        animator.removeAnimations.remove(holder);
    }
}
