// Stand-in for material BottomSheetBehavior: the sheet's view, its state S (2 = settling) and its drag helper T.
package com.google.android.material.bottomsheet;

import android.view.View;

import drag.DragHelper;

public class BottomSheetBehavior {

    public static final int STATE_SETTLING = 2;

    public int S;
    public DragHelper T;
    public View view;

    /** Sets the state. */
    public void G(int state) {
        S = state;
    }
}
