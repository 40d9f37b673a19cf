package app.work;

import android.content.ClipData;
import android.view.View;

import app.mapmodel.ConnectionState;
import app.mapview.InfoViewFactory;

/**
 * The map's info-window adapter, built on the activity: the window shows the marker's title and
 * snippet in the layout MapDefaults names (CallbackAdapter.getInfoWindow). Built from a clip it
 * is a content builder (a CallbackAdapter on that clip).
 */
public final class Callback implements InfoViewFactory, N.c_2 {
    public final Object target;

    public Callback(Object target) {
        this.target = target;
    }

    public Callback(ClipData clip, int source) {
        this.target = new CallbackAdapter(clip, source);
    }

    /** As a content builder: the link URI. */
    @Override
    public void j(android.net.Uri linkUri) {
        ((CallbackAdapter) target).setUri(linkUri);
    }

    @Override
    public void setExtras(android.os.Bundle extras) {
        ((CallbackAdapter) target).setExtras(extras);
    }

    @Override
    public N.f build() {
        return ((CallbackAdapter) target).build();
    }

    @Override
    public View getInfoWindow(ConnectionState marker) {
        return new CallbackAdapter(target).getInfoWindow(marker);
    }

    @Override
    public View getInfoContents(ConnectionState marker) {
        return new CallbackAdapter(target).getInfoContents(marker);
    }
}
