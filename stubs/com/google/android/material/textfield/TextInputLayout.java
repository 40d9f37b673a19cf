// Stand-in for material TextInputLayout: a LinearLayout with its end-icon part j (DispatchRunnable 26 clicks the icon).
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {

    public final EndIconLayout j;

    public TextInputLayout(Context context) {
        super(context);
        j = new EndIconLayout(context);
        addView(j);
    }

    /** The part holding the end icon. */
    public static class EndIconLayout extends FrameLayout {

        public final View endIconView;

        EndIconLayout(Context context) {
            super(context);
            endIconView = new ImageButton(context);
            addView(endIconView);
        }
    }
}
