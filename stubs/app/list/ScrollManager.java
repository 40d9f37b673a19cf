// Stand-in for androidx RecyclerView.LayoutManager: its size, and paddings and children of the list
// it lays out.
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollManager {
    public RecyclerView recyclerView;
    public int width;

    public int getPaddingLeft() {
        return recyclerView.getPaddingLeft();
    }

    public int getPaddingRight() {
        return recyclerView.getPaddingRight();
    }

    public View getChildAt(int index) {
        return recyclerView.getChildAt(index);
    }

    /** Scrolls rv, animated, until the item at position is at its top. */
    public void smoothScrollToPosition(RecyclerView rv, int position) {
        android.animation.ObjectAnimator.ofInt(rv, "scrollY", rv.getChildAt(position).getTop() - rv.getPaddingTop()).start();
    }
}
