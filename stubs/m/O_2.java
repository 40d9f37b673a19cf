// Stand-in for AppCompatSpinner's DropdownPopup (obfuscated m.O): spinner N's items K in a popup list; a click selects one (ItemClickListener 2).
package m;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.Spinner;

import app.bus.ItemClickListener;

public class O_2 extends D0_2 {

    public final Spinner N;
    public final ListAdapter K;

    public O_2(Context context, Spinner spinner, ListAdapter adapter) {
        super(context);
        N = spinner;
        K = adapter;
        j.setAdapter(adapter);
        j.setOnItemClickListener(new ItemClickListener(2, this));
    }
}
