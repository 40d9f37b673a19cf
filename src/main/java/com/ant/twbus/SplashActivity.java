/*
 * Shows the splash screen with the app version and decides whether to run a configuration update
 * check. The check first posts a please-wait message to the main thread, then runs the update job
 * on a new thread with an UpdateResultHandler that holds this activity. When no check is due, a
 * dispatch task is posted after 200 ms instead. The "version" and "last_update" values in the
 * "config" preferences decide which path runs.
 */
package com.ant.twbus;

import jobs.JobRunnable;

import message.MessageRunnable;

import core.ValueHolder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.tasks.DispatchRunnable;

import appconfig.AppConstants;
import appconfig.UpdateResultHandler;

import compat.BaseActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import data.AppDatabase;

public class SplashActivity extends BaseActivity {
    public static final int STATE_NONE = 0;

    public static void runUpdateCheck(BaseActivity activity, boolean fIsMainActivity, ValueHolder holder) {
        // isSplash is true when the caller's class name contains SplashActivity. It goes with the
        // caller flag and the holder to UpdateResultHandler, which runs inside the JobRunnable on
        // a new background thread.
        boolean isSplash = activity.getClass().getName().contains("SplashActivity");
        // The wait message is posted with no delay, before the background thread starts.
        postWithDelay(activity, 0, new MessageRunnable(activity, activity.getResources().getString(R.string.PleaseWait), 1));
        new Thread(new JobRunnable(12, new UpdateResultHandler(activity, fIsMainActivity, isSplash, holder))).start();
    }

    public static void postWithDelay(BaseActivity act, long aniDelay, Runnable runnable) {
        // A null activity posts nothing. A delay of 0 uses post and any other delay uses
        // postDelayed, both on the activity's main looper.
        if(act != null) {
            Reference reference = new WeakReference<>(act);
            if(reference.get() != null) {
                Context context = (Context) reference.get();
                if(aniDelay == 0) {
                    new Handler(context.getMainLooper()).post(runnable);
                }
                else {
                    new Handler(context.getMainLooper()).postDelayed(runnable, aniDelay);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.splash_activity);

        // Create the database singleton on first start
        if (AppDatabase.instance == null) {
            AppDatabase appDatabase = new AppDatabase();
            AppDatabase.initialize(this);
            AppDatabase.instance = appDatabase;
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        this.setContentView(R.layout.splash_activity);

        // Init ProgressBar
        ProgressBar bar = (ProgressBar) this.findViewById(R.id.progressBar);
        if(bar != null) {
            bar.getIndeterminateDrawable().setColorFilter(AppConstants.colorGray, PorterDuff.Mode.SRC_IN);
        }

        String version = "";
        try {
            version = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            // the version label stays empty
        }

        ((TextView) this.findViewById(R.id.VersionSplash)).setText(version);

        // Check for configuration update
        StringBuilder sb = new StringBuilder("");
        // Dots are removed, so the default "1.00.00" becomes 10000 and "1.02.03" becomes 10203. A
        // stored value with any other non-digit character makes parseInt throw.
        sb.append(getSharedPreferences("config", Context.MODE_PRIVATE).getString("version", "1.00.00").replace(".", ""));

        int storedVersion = Integer.parseInt(sb.toString());
        long lastUpdate = getSharedPreferences("config", Context.MODE_PRIVATE).getLong("last_update", 0L);
        // No recorded update (0) always runs the check.
        if(lastUpdate != 0L) {
            long now = System.currentTimeMillis();
            // last update is more than 14 days old: check again, whatever the stored version
            if(lastUpdate + 1209600000L < now) {
                runUpdateCheck(this, false, null);
                return;
            }

            // A version of 10000 or below, such as the default, runs the check. A higher one such
            // as 10203 only posts the dispatch task after 200 ms.
            if (storedVersion <= 10000L) {
                runUpdateCheck(this, false, null);
            } else {
                postWithDelay(this, 200L, new DispatchRunnable(15, this));
            }
        }
        else {
            runUpdateCheck(this, false, null);
        }
    }
}
