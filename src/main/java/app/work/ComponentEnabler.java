/*
 * Turns a component of this app on or off through PackageManager with DONT_KILL_APP and logs the
 * outcome at debug level. Failures are caught and only logged, so callers get no signal that the
 * change did not apply.
 */
package app.work;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import app.core.Logger;
import text.TextConcat;

public abstract class ComponentEnabler {
    public static final String TAG = Logger.tagWithPrefix("PackageManagerHelper");

    public static void setComponentState(Context context, Class clazz, boolean enabled) {
        try {
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, clazz.getName()), enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            Logger.get().debug(TAG, clazz.getName() + " " + (enabled ? "enabled" : "disabled"));
        } catch (Exception e) {
            Logger.get().debug(TAG, TextConcat.concat(clazz.getName(), " could not be ", enabled ? "enabled" : "disabled"), e);
        }
    }
}
