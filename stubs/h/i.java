// Stand-in for androidx AppCompatActivity (obfuscated h.i): the activity type the map renderer takes; compat.BaseActivity extends it.
package h;

import android.app.Activity;

public class i extends Activity {
}
