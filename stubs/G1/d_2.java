// Stand-in for androidx fragment SpecialEffectsInfo (obfuscated G1.d): one special effect of an operation.
package G1;

import c0.X_2;

public class d_2 {
    public final X_2 operation;

    public d_2(X_2 operation) {
        this.operation = operation;
    }

    /** completeSpecialEffect: the operation's effect has finished. */
    public void d() {
        operation.complete = true;
    }
}
