// Stand-in for androidx core InputContentInfoCompat's API 25 impl (obfuscated S.g): a framework
// InputContentInfo.
package S;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class g_2 {
    public final InputContentInfo info;

    public g_2(InputContentInfo info) {
        this.info = info;
    }

    /** requestPermission */
    public void f() {
        info.requestPermission();
    }

    /** The framework object. */
    public Object c() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    /** The content URI. */
    public Uri d() {
        return info.getContentUri();
    }

    /** The link URI. */
    public Uri g() {
        return info.getLinkUri();
    }
}
