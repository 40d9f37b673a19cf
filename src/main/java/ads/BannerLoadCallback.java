package ads;

import android.view.View;

import banner.BannerManager;

/**
 * A source filled: its ad view goes into the strip.
 */
public final class BannerLoadCallback {

    public final BannerManager manager;

    public BannerLoadCallback(BannerManager manager) {
        this.manager = manager;
    }

    public void onLoaded(View ad) {
        manager.currentAd = ad;
        manager.container.removeAllViews();
        manager.container.addView(ad);
        manager.container.setVisibility(View.VISIBLE);
    }
}
