// Stand-in for play-services-ads AdFormat: the ad formats, of which the app shows banners.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER
}
