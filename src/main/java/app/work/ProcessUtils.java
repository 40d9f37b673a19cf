/*
 * Decides whether the current process is the app's main process: it finds the current process name
 * and compares it with the application's processName. From API 28 the name comes from
 * Application.getProcessName. Below that, a reflective call to ActivityThread.currentProcessName
 * is tried first, then the running-process list is searched for this pid.
 */
package app.work;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.core.Logger;
import app.core.WorkConfig;

import java.lang.reflect.Method;
import java.util.List;

public abstract class ProcessUtils {
    public static final String TAG = Logger.tagWithPrefix("ProcessUtils");

    public static boolean isMainProcess(Context context, WorkConfig configuration) {
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                // Any failure in the reflective lookup is caught and logged at debug level,
                // leaving the name null for the fallback below.
                Class clazz = Class.forName("android.app.ActivityThread", false, ProcessUtils.class.getClassLoader());
                Method method = clazz.getDeclaredMethod("currentProcessName");
                method.setAccessible(true);
                Object object = method.invoke(null, new Object[0]);
                if (object instanceof String) {
                    processName = (String) object;
                }
            } catch (Throwable throwable) {
                Logger.get().debug(TAG, "Unable to check ActivityThread for processName", throwable);
            }
            // Fall back to the running process list when reflection gave no name
            if (processName == null) {
                int pid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
                    if (list != null && !list.isEmpty()) {
                        for (ActivityManager.RunningAppProcessInfo processInfo : list) {
                            if (processInfo.pid == pid) {
                                processName = processInfo.processName;
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(null)) {
            return TextUtils.equals(processName, null);
        }
        // When no name was found, TextUtils.equals compares null with the application's
        // processName and returns false unless that is null too.
        return TextUtils.equals(processName, context.getApplicationInfo().processName);
    }
}
