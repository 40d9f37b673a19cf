// Stand-in for androidx fragment SpecialEffectsController.Operation (obfuscated c0.X): a fragment's
// view moving to a final state.
package c0;

public class X_2 {
    /** The final state, as p0.a_2.a applies it: 1 removed, 2 visible, 3 gone, 4 invisible. */
    public int a;
    public final s_2 c;
    public boolean canceled;
    /** Set when its special effect has finished. */
    public boolean complete;

    public X_2(int finalState, s_2 fragment) {
        this.a = finalState;
        this.c = fragment;
    }

    /** Cancels the operation. */
    public void a() {
        canceled = true;
    }
}
