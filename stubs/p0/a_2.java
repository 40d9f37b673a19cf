// Stand-in for androidx fragment Operation.State.applyState (obfuscated p0.a): puts a view in a state.
package p0;

import android.view.View;
import android.view.ViewGroup;

public class a_2 {

    /** 1 removes the view from its parent; 2, 3 and 4 make it visible, gone and invisible. */
    public static void a(View view, int state) {
        switch (state) {
            case 1:
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                break;
            case 2:
                view.setVisibility(View.VISIBLE);
                break;
            case 3:
                view.setVisibility(View.GONE);
                break;
            case 4:
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
