// Stand-in for androidx core ContentInfoCompat: content offered to a view, as a framework ContentInfo.
package N;

import android.view.ContentInfo;

public class f {
    public final ContentInfo info;

    public f(ContentInfo info) {
        this.info = info;
    }
}
