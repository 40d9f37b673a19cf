package ads;

import banner.BannerManager;

/**
 * One ad network for the banner strip. Reports to the manager's load or fail callback.
 */
public interface BannerSource {

    void load(BannerManager manager);
}
