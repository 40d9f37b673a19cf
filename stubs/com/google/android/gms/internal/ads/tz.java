// Stand-in for the obfuscated play-services-ads tz (a future callback): failure and success.
package com.google.android.gms.internal.ads;

public interface tz {
    void F(Throwable error);

    void a(Object result);
}
