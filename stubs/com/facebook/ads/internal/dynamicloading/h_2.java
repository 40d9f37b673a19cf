// Stand-in for a facebook dynamic-loading helper that records the method a proxy was called with.
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;

public final class h_2 {
    public Method a;
}
