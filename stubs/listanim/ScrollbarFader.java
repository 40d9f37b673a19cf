// Stand-in for androidx RecyclerView's FastScroller fade: show() fades the scrollbar in, DispatchRunnable 27 fades it out.
package listanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public class ScrollbarFader {

    /** 0 hidden, 1 fading in, 2 shown, 3 fading out. */
    public int animationState;
    /** The scrollbar's alpha, 0 to 1. */
    public final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0f, 1f);

    public ScrollbarFader() {
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationState = (Float) fadeAnimator.getAnimatedValue() == 0f ? 0 : 2;
            }
        });
    }

    /** Fades the scrollbar in from where it is. */
    public void show() {
        if (animationState == 3) {
            fadeAnimator.cancel();
        }
        animationState = 1;
        Object alpha = fadeAnimator.getAnimatedValue();
        fadeAnimator.setFloatValues(alpha == null ? 0f : (Float) alpha, 1f);
        fadeAnimator.setDuration(500);
        fadeAnimator.start();
    }
}
