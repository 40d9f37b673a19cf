/*
 * Loads one AdMob banner for the banner manager: it builds an AdView on the manager's activity
 * with this unit id and hands the outcome to the manager's callbacks. A fill puts the view in the
 * strip, and a failure moves the manager on to its next source.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import banner.BannerManager;

/**
 * Banner from AdMob.
 */
public final class AdMobBannerSource implements BannerSource {

    public final int type;
    public final String unitId;

    public AdMobBannerSource(int type, String unitId) {
        this.type = type;
        this.unitId = unitId;
    }

    @Override
    public void load(BannerManager manager) {
        AdView adView = new AdView(manager.activity);
        adView.setAdUnitId(unitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                manager.loadCallback.onLoaded(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                manager.failCallback.onFailed();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
