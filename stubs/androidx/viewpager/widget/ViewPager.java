// Stand-in for androidx ViewPager: a FrameLayout whose child views are the pages; it shows the page of the current item.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

import K0.a_2;
import K0.g_2;

public class ViewPager extends FrameLayout {

    public a_2 adapter;
    public int currentItem;
    public final ArrayList<g_2> pageChangeListeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
    }

    public static final int SCROLL_STATE_IDLE = 0;

    /** 0 idle, 1 dragging, 2 settling. */
    public int scrollState;

    public void setScrollState(int state) {
        scrollState = state;
    }

    /** Lays out the current page (populate). */
    public void p() {
        setCurrentItem(currentItem);
    }

    public void addOnPageChangeListener(g_2 listener) {
        pageChangeListeners.add(listener);
    }

    /** Shows page item (kept within the adapter's page count) and hides the other child views. */
    public void setCurrentItem(int item) {
        int count = adapter != null ? adapter.a() : getChildCount();
        currentItem = Math.max(0, Math.min(item, count - 1));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == currentItem && i < count ? VISIBLE : GONE);
        }
    }
}
