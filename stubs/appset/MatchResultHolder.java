// Stand-in for play-services-appset's app set ID store: the context whose "app_set_id_storage" preferences DispatchRunnable 3 expires.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

public class MatchResultHolder {

    public Context context;

    public MatchResultHolder(Context context) {
        this.context = context;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }
}
