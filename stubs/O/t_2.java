// Stand-in for androidx core AccessibilityViewCommand (obfuscated O.t): performs an action on a view.
package O;

import android.view.View;

public interface t_2 {
    boolean b(View view);
}
