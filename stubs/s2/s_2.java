// Stand-in for material MaterialAutoCompleteTextView (obfuscated s2.s): an AutoCompleteTextView listing its items in its own popup l (ItemClickListener, default kind).
package s2;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import app.bus.ItemClickListener;

import m.D0_2;

public class s_2 extends AutoCompleteTextView {

    public final D0_2 l;

    public s_2(Context context) {
        super(context);
        l = new D0_2(context);
        l.j.setOnItemClickListener(new ItemClickListener(3, this));
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        l.j.setAdapter(adapter);
    }

    /** Shows item's text without filtering on it. */
    public static void a(s_2 view, Object item) {
        view.setText(view.convertSelectionToString(item), false);
    }
}
