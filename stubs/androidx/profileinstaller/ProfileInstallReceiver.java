// Stand-in for androidx profileinstaller ProfileInstallReceiver: a receiver whose broadcasts get a
// result code. No baseline profile ships with this build, so it installs nothing.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
