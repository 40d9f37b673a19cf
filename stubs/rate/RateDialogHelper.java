// Stand-in for the Android-Rate library's AppRate: one per process, holding the context whose android_rate_pref_file keeps install date and launch count.
package rate;

import android.content.Context;

public class RateDialogHelper {

    public static volatile RateDialogHelper instance;

    public final Context context;

    public RateDialogHelper(Context context) {
        this.context = context;
    }
}
