// Stand-in for the Maps SDK VisibleRegion: the bounds the camera shows (l = latLngBounds).
package app.mapmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class MapState implements Parcelable {
    /**
     * Unlike the Maps SDK's VisibleRegion, this keeps no near or far corner points, only the
     * bounds.
     */
    public final LatLngBounds l;

    public MapState(LatLngBounds bounds) {
        this.l = bounds;
    }

    public static final Parcelable.Creator<MapState> CREATOR = new Parcelable.Creator<MapState>() {
        @Override
        public MapState createFromParcel(Parcel in) {
            LatLng southwest = new LatLng(in.readDouble(), in.readDouble());
            return new MapState(new LatLngBounds(southwest, new LatLng(in.readDouble(), in.readDouble())));
        }

        @Override
        public MapState[] newArray(int size) {
            return new MapState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(l.southwest.latitude);
        out.writeDouble(l.southwest.longitude);
        out.writeDouble(l.northeast.latitude);
        out.writeDouble(l.northeast.longitude);
    }
}
