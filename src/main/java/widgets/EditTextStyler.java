package widgets;

import android.graphics.Color;
import android.widget.EditText;

/**
 * Styles the search field on the dark toolbar: a light, half-transparent hint.
 */
public final class EditTextStyler {

    private EditTextStyler() {
    }

    public static void apply(EditText editText) {
        editText.setHintTextColor(Color.argb(128, 255, 255, 255));
    }
}
