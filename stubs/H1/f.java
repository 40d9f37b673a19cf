// Stand-in for androidx emoji2 DefaultEmojiCompatConfig (obfuscated H1.f): finds the system's emoji
// font provider.
package H1;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.FontRequest;

import Y.g_2;
import Y.r_2;

public class f {

    /** A config on the first system app answering the emoji font action, or null when there is none. */
    public static g_2 m(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font");
                return new g_2(new r_2(context, request));
            }
        }
        return null;
    }
}
