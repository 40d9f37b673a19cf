// Stand-in for androidx core ViewCompat (obfuscated N.N): hands content to a view.
package N;

import android.view.ContentInfo;

import m.x_2;

public class N_2 {

    /** performReceiveContent: returns the part the view did not take, null when it took all. */
    public static f j(x_2 view, f payload) {
        ContentInfo remaining = view.performReceiveContent(payload.info);
        return remaining == null ? null : new f(remaining);
    }
}
