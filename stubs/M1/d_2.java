// Stand-in for the Maps parcel helper (obfuscated M1.d): writes an interface as its binder.
package M1;

import android.os.IInterface;
import android.os.Parcel;

public final class d_2 {
    public static void c(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
