// Stand-in for androidx emoji2 BackgroundDefaultLoader (obfuscated O0.f): the context fonts are loaded for.
package O0;

import android.content.Context;

public class f {
    public final Context h;

    public f(Context context) {
        this.h = context;
    }
}
