// Stand-in for Facebook Audience Network AdListener: load results of an AdView.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);
}
