// Stand-in for androidx appcompat AppCompatEditText (obfuscated m.x): an EditText.
package m;

import android.content.Context;
import android.widget.EditText;

public class x_2 extends EditText {

    public x_2(Context context) {
        super(context);
    }
}
