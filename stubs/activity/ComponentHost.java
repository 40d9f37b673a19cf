// Stand-in for androidx ComponentActivity: an android.app.Activity whose back fallback is DispatchRunnable 10.
package activity;

import android.app.Activity;

public class ComponentHost extends Activity {

    /** The framework's back handling on host (pops its fragment back stack or finishes it), past any override. */
    public static void dispatchBackPressed(ComponentHost host) {
        host.frameworkBackPressed();
    }

    private void frameworkBackPressed() {
        super.onBackPressed();
    }
}
