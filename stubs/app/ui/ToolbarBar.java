// Stand-in for androidx ToolbarActionBar as its menu callback sees it; the same bar as compat.ToolbarActionBar.
package app.ui;

import androidx.appcompat.widget.Toolbar;

import compat.ToolbarActionBar;

public class ToolbarBar extends ToolbarActionBar {

    public ToolbarBar(Toolbar toolbar, CharSequence title, WindowCallback windowCallback) {
        super(toolbar, title, windowCallback);
    }
}
