/*
 * Loads one Audience Network banner for the manager, passing the placement id to the AdView
 * constructor. The listener hands a loaded view to the load callback and any error to the fail
 * callback, which asks the next source.
 */
package ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import banner.BannerManager;

/**
 * Banner from Facebook Audience Network.
 */
public final class FacebookBannerSource implements BannerSource {

    public final int type;
    public final String placementId;

    public FacebookBannerSource(int type, String placementId) {
        this.type = type;
        this.placementId = placementId;
    }

    @Override
    public void load(BannerManager manager) {
        AdView adView = new AdView(manager.activity, placementId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                manager.loadCallback.onLoaded(adView);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                manager.failCallback.onFailed();
            }
        });
        adView.loadAd();
    }
}
