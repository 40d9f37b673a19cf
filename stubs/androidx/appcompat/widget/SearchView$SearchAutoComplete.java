// Stand-in for appcompat SearchView.SearchAutoComplete: the query field; m asks DispatchRunnable 23 to show the soft keyboard once.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView$SearchAutoComplete extends AutoCompleteTextView {

    public boolean m;

    public SearchView$SearchAutoComplete(Context context) {
        super(context);
    }
}
