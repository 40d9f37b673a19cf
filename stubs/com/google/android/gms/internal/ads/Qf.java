// Stand-in for the play-services-ads ad view (obfuscated Qf): a View that takes its window's visibility from its container (BackgroundTask 5, 6).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

public class Qf extends View {

    /** The last window visibility handed in. */
    public int windowVisibility;

    public Qf(Context context) {
        super(context);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        windowVisibility = visibility;
    }
}
