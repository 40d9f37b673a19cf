// Stand-in for appcompat ListPopupWindow (obfuscated m.D0): a PopupWindow G showing a ListView j.
package m;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

public class D0_2 {

    public final ListView j;
    public final PopupWindow G;

    public D0_2(Context context) {
        j = new ListView(context);
        G = new PopupWindow(j, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        G.dismiss();
    }
}
