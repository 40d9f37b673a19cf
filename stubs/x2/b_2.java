// Stand-in for the android-maps-utils ClusterManager (obfuscated x2.b): its algorithm (k) and its renderer.
package x2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class b_2 {
    public final y2.d_2 k = new y2.d_2();
    public z2.j_2 renderer;

    public b_2(Context context, A0.e_2 map) {
    }

    public final void setRenderer(z2.j_2 renderer) {
        this.renderer = renderer;
    }

    /** cluster: renders the algorithm's items, at once on the main thread, else posted there. */
    public final void a() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            render();
        } else {
            new Handler(Looper.getMainLooper()).post(this::render);
        }
    }

    private void render() {
        if (renderer != null) renderer.render(k.items());
    }
}
