// Stand-in for the Maps SDK MarkerOptions (readable-name twin of Q1.d) as sent over a binder.
package markers;

import android.os.Parcel;
import android.os.Parcelable;

public class MarkerOptionsBuilder implements Parcelable {
    /** 1 asks for an advanced marker. */
    public int markerType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(markerType);
    }
}
