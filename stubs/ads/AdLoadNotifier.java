// Stand-in for the Google Mobile Ads "lite" AdLoader runnable: the loader whose listener DispatchRunnable 20 tells "failed to load".
package ads;

import com.google.android.gms.ads.internal.client.zzfm;

public class AdLoadNotifier {

    public final zzfm loader;

    public AdLoadNotifier(zzfm loader) {
        this.loader = loader;
    }
}
