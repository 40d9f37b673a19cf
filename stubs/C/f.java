// Stand-in for androidx ContextCompat (obfuscated C.f): the permission check.
package C;

import android.content.Context;
import android.os.Process;

public final class f {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
