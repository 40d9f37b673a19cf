package handlers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.bus.RouteListFragment;
import app.bus.RouteSearchFragment;
import app.work.CallbackAdapter;
import com.ant.twbus.R;
import navigation.App;

/**
 * Kind 3: the keypad of the route search page. Prefix keys type their label into the search box,
 * the clear and delete keys edit it, and the list key opens the list of the other routes.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    public ClickHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        RouteSearchFragment fragment = (RouteSearchFragment) owner;
        int id = view.getId();
        if (id == R.id.pad_key_list) {
            RouteListFragment list = new RouteListFragment();
            // The list hands the picked name back to this page's search box through this handler.
            list.searchCallback = new CallbackAdapter(this);
            App.instance.show(list);
            return;
        }
        // The search box exists once the page's menu is built.
        TextView searchText = fragment.searchText;
        if (searchText == null) return;
        CharSequence text = searchText.getText();
        if (id == R.id.pad_key_clear) {
            searchText.setText("");
        } else if (id == R.id.pad_key_delete) {
            if (text.length() > 0) searchText.setText(text.subSequence(0, text.length() - 1));
        } else {
            searchText.setText(text.toString() + ((Button) view).getText());
        }
    }
}
