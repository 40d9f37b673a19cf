// Stand-in for androidx DrawerLayout: a FrameLayout whose start-gravity child is a drawer, hidden while closed and shown over the content while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private final ArrayList<DrawerListener> listeners = new ArrayList<>();
    private boolean open;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(open ? VISIBLE : GONE);
        }
    }

    private static boolean isDrawer(View view) {
        if (!(view.getLayoutParams() instanceof LayoutParams)) {
            return false;
        }
        int gravity = ((LayoutParams) view.getLayoutParams()).gravity;
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY && (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) != 0
                && (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.CENTER_HORIZONTAL;
    }

    private View findDrawer() {
        for (int index = 0; index < getChildCount(); index++) {
            if (isDrawer(getChildAt(index))) {
                return getChildAt(index);
            }
        }
        return null;
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    /**
     * The gravity argument is ignored and the first drawer child opens at once, with no slide,
     * unlike androidx, which picks the drawer by gravity and animates it.
     */
    public void openDrawer(int gravity) {
        View drawer = findDrawer();
        if (drawer == null || open) {
            return;
        }
        open = true;
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerOpened(drawer);
        }
    }

    public void closeDrawer(int gravity) {
        c(findDrawer(), true);
    }

    /**
     * One flag answers for every gravity, whereas androidx checks the drawer at the given gravity.
     */
    public boolean isDrawerOpen(int gravity) {
        return open;
    }

    /** Whether the view is a drawer that is open. */
    public static boolean o(View view) {
        return view.getParent() instanceof DrawerLayout && isDrawer(view) && ((DrawerLayout) view.getParent()).open;
    }

    /** The drawer's lock mode: 0, unlocked, since nothing here locks a drawer. */
    public int j(View drawer) {
        // Always 0 in this stub, unlike androidx, which returns the mode set by setDrawerLockMode.
        return 0;
    }

    /** Closes the drawer. */
    public void c(View drawer, boolean animate) {
        if (drawer == null || !open) {
            return;
        }
        open = false;
        drawer.setVisibility(GONE);
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerClosed(drawer);
        }
    }

    /** A touch on the content beside an open drawer closes it (the scrim). */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View drawer = findDrawer();
        if (open && drawer != null && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (event.getX() < drawer.getLeft() || event.getX() >= drawer.getRight())) {
            closeDrawer(Gravity.START);
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
}
