// Stand-in for a play-services-ads internal type held by lI; no members are used.
package com.google.android.gms.internal.ads;

public final class P6 {
}
