// Stand-in for androidx fragment DefaultSpecialEffectsController (obfuscated c0.j): the container it runs in.
package c0;

import android.view.ViewGroup;

public class j_2 {
    public final ViewGroup a;

    public j_2(ViewGroup container) {
        this.a = container;
    }
}
