// Stand-in for androidx recyclerview ViewBoundsCheck.Callback: parent edges and child edges.
package app.list;

import android.view.View;

public interface BoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getLeftOffset(View view);

    int getRightOffset(View view);
}
