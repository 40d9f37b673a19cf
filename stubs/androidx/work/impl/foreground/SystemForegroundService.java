// Stand-in for WorkManager's SystemForegroundService: the service whose notifications BackgroundTask 1 cancels.
package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SystemForegroundService extends Service {

    public NotificationManager l;

    @Override
    public void onCreate() {
        super.onCreate();
        // WorkManager's service also starts its foreground dispatcher here.
        l = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
