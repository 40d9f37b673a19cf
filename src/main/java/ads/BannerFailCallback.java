package ads;

import banner.BannerManager;

/**
 * A source had no ad: the next one is asked.
 */
public final class BannerFailCallback {

    public final BannerManager manager;

    public BannerFailCallback(BannerManager manager) {
        this.manager = manager;
    }

    public void onFailed() {
        manager.index++;
        manager.load();
    }
}
