/*
 * Runnable that updates a host activity's UI in one of two modes chosen at construction. It either
 * hides an overlay layout or writes four values into the status fragment's shared text views: the
 * app version, the stored data version, the data date and the last update time. It reads those
 * values from the private "config" SharedPreferences, which the update handlers write, so running
 * it after they commit shows fresh values.
 */
package appconfig;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bus.StatusFragment;

import compat.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class UiUpdateRunnable implements Runnable {
    /**
     * 0 selects hiding, and every other value selects the text refresh.
     */
    public final int mode;
    public final BaseActivity host;

    public UiUpdateRunnable(BaseActivity activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }

    @Override
    public final void run() {
        // Mode 0 hides the overlay layout; any other mode fills the status fragment's version fields
        switch (this.mode) {
            case 0:
                ((RelativeLayout) this.host.findViewById(2131231016)).setVisibility(View.GONE);
                return;
            default:
                Context context = this.host;
                Resources resources = context.getResources();
                // Stays empty if the package lookup fails, so the first text view is still
                // formatted instead of the method aborting.
                String versionName = "";
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Assumes StatusFragment.textViews has at least four non-null entries, or setText
                // throws.
                TextView[] textViews = StatusFragment.textViews;
                textViews[0].setText(String.format(resources.getString(2131755280), versionName));
                Object[] versionArgs = new Object[1];
                versionArgs[0] = context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("version", "-");
                textViews[1].setText(String.format(resources.getString(2131755281), versionArgs));
                Object[] dateArgs = new Object[1];
                dateArgs[0] = context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("date", "-");
                textViews[2].setText(String.format(resources.getString(2131755115), dateArgs));
                long lastUpdate = context.getSharedPreferences("config", Context.MODE_PRIVATE).getLong("last_update", 0L);
                // 0 is the default for a missing key, so it means no update has been recorded and
                // a dash is shown instead of the epoch date.
                if (lastUpdate == 0) {
                    textViews[3].setText(String.format(resources.getString(2131755136), "-"));
                    return;
                }
                Object[] lastUpdateArgs = new Object[1];
                lastUpdateArgs[0] = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(lastUpdate));
                textViews[3].setText(String.format(resources.getString(2131755136), lastUpdateArgs));
                return;
        }
    }
}
