/*
 * Adapts one stored target to several callback interfaces, and each method casts target to the
 * type it needs. commitContent hands input-method content to an x_2 target, b acts on a
 * DrawerLayout, and onCancel acts on an X_2 operation. An instance therefore works only through
 * the method that matches the object it was built with; any other call fails with
 * ClassCastException.
 */
package app.map;

import N.N_2;
import N.c_2;
import N.d_2;

import O.t_2;

import S.g_2;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.drawerlayout.widget.DrawerLayout;

import core.ValueHolder;
import app.work.Callback;

import c0.X_2;

import m.x_2;

public final class CallbackAdapter implements t_2, J.e_2 {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    public boolean commitContent(ValueHolder value, int flags, Bundle data) {
        var clipHolder = (g_2)value.value;
        // Read-permission handling applies only from API 25 and only when the IME asked for a URI
        // grant; if f() throws, the content is refused with false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                clipHolder.f();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }

            Parcelable contentInfo = (Parcelable) clipHolder.c();

            // Copies the caller's extras, or starts empty for null, so the added content-info
            // entry never changes the bundle passed in.
            data = data == null ? new Bundle() : new Bundle(data);

            data.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }

        ClipData clipData = new ClipData(clipHolder.getDescription(), new ClipData.Item(clipHolder.d()));

        c_2 builder;
        // Both branches tag the clip with the input-method source; only the builder type depends
        // on the API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new Callback(clipData, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            d_2 compatBuilder = new d_2();
            builder = compatBuilder;
            compatBuilder.i = clipData;
            compatBuilder.j = ContentInfo.SOURCE_INPUT_METHOD;
        }

        builder.j(clipHolder.g());
        builder.setExtras(data);
        N.f content = builder.build();

        // True exactly when N_2.j gives back null for the built content.
        return N_2.j((x_2) target, content) == null;
    }

    @Override
    public boolean b(View view) {
        var layout = (DrawerLayout) target;
        if (DrawerLayout.o(view) && layout.j(view) != 2) {
            layout.c(view, true);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCancel() {
        var operation = (X_2) this.target;
        V2.e_2.e(operation, "this$0");
        operation.a();
    }
}
