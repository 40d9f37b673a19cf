// Stand-in for the Maps SDK parcel helper (readable-name twin of M1.d): writes options and listener binders into requests.
package ipc;

import android.os.Parcel;

import listeners.ListenerBinder;
import markers.MarkerOptionsBuilder;

public final class ParcelWriter {
    public static void writeParcelable(Parcel parcel, MarkerOptionsBuilder options) {
        if (options == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            options.writeToParcel(parcel, 0);
        }
    }

    public static void writeBinder(Parcel parcel, ListenerBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
