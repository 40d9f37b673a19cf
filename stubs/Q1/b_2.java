// Stand-in for the Maps SDK BitmapDescriptor (obfuscated Q1.b): a marker icon.
package Q1;

import android.graphics.Bitmap;

public final class b_2 {
    public final Bitmap bitmap;

    public b_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
