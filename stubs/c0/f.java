// Stand-in for androidx fragment DefaultSpecialEffectsController.AnimationInfo (obfuscated c0.f).
package c0;

public class f extends G1.d_2 {

    public f(X_2 operation) {
        super(operation);
    }
}
