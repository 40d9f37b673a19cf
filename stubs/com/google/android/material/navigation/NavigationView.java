// Stand-in for material NavigationView: a drawer panel listing the items of its menu; a tap on one calls the selected-item listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import app.navigation.NavigationPresenter;

/**
 * Lays its menu out as plain text rows in a scrolling column below a header; unlike the material
 * view, this stub shows no item icons.
 */
public class NavigationView extends FrameLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    /** The system insets last applied. */
    public Rect i;
    /** The inset foreground. */
    public Drawable h;
    public final NavigationPresenter p = new NavigationPresenter();

    private final Menu menu;
    private final LinearLayout itemList;
    private final ArrayList<Object> shown = new ArrayList<>();
    private OnNavigationItemSelectedListener listener;
    private ColorStateList itemTextColor;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        p.headerLayout = new LinearLayout(context);
        itemList = new LinearLayout(context);
        itemList.setOrientation(LinearLayout.VERTICAL);
        p.menuView = itemList;
        column.addView(p.headerLayout);
        column.addView(itemList);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        addView(scroll);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItemTextColor(ColorStateList color) {
        itemTextColor = color;
        shown.clear();
        requestLayout();
    }

    /** The item views follow the menu: they are rebuilt whenever its items, titles or visibility changed. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ArrayList<Object> current = new ArrayList<>();
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            current.add(item);
            current.add(item.getTitle());
            current.add(item.isVisible());
        }
        if (!current.equals(shown)) {
            shown.clear();
            shown.addAll(current);
            rebuildItems();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void rebuildItems() {
        itemList.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setPadding(padding, padding, padding, padding);
            if (itemTextColor != null) {
                row.setTextColor(itemTextColor);
            }
            // The listener's return value is ignored here and the tapped item is never checked,
            // unlike the material view, which marks a checkable item checked when the listener
            // returns true.
            row.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onNavigationItemSelected(item);
                }
            });
            itemList.addView(row);
        }
    }
}
