// Stand-in for the play-services ObjectWrapper: a binder that carries one object (IObjectWrapper G1.a_2).
package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;

public final class ObjectWrapper extends Binder implements G1.a_2 {
    public final Object value;

    public ObjectWrapper(Object value) {
        this.value = value;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
