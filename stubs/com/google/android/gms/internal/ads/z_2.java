// Stand-in for zip4j's ProgressMonitor role (obfuscated z_2): the archive's progress state.
package com.google.android.gms.internal.ads;

public final class z_2 {
    public int state;

    public z_2(int state) {
        this.state = state;
    }
}
