// Stand-in for the obfuscated play-services-ads flag i8: a setting with its default value.
package com.google.android.gms.internal.ads;

public final class i8 {
    public final Object defaultValue;

    public i8(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
