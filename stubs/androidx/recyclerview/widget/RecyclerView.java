// Stand-in for androidx RecyclerView: a vertical LinearLayout of item views with a layout manager s and an item animator O.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

import app.list.ScrollManager;

import listanim.ListItemAnimator;

public class RecyclerView extends LinearLayout {

    public ListItemAnimator O;
    /** True while the item-animator runner is posted. */
    public boolean p0;
    /** True while layout is suppressed; smooth scrolls are then skipped. */
    public boolean B;
    public ScrollManager s;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** The child's item state: androidx keeps its view holder in the layout params. */
    public static android.view.ViewGroup.LayoutParams I(android.view.View child) {
        return child.getLayoutParams();
    }

    public void setLayoutManager(ScrollManager layoutManager) {
        s = layoutManager;
        layoutManager.recyclerView = this;
    }
}
