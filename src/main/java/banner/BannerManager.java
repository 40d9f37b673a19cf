package banner;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import ads.BannerFailCallback;
import ads.BannerLoadCallback;
import ads.BannerSource;
import compat.BaseActivity;

/**
 * The banner strip: its sources are asked in order until one fills it; when none does, the strip
 * is hidden.
 */
public final class BannerManager {

    public BaseActivity activity;
    public List<BannerSource> adSources;
    /** The source asked now. */
    public int index;
    public LinearLayout container;
    /** The ad view shown, null while none is. */
    public View currentAd;
    public BannerLoadCallback loadCallback;
    public BannerFailCallback failCallback;

    public BannerManager(int unused) {
    }

    public void load() {
        if (index >= adSources.size()) {
            container.setVisibility(View.GONE);
            return;
        }
        adSources.get(index).load(this);
    }
}
