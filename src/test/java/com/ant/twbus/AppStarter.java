package com.ant.twbus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bus.StatusFragment;

import data.AppDatabase;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import rate.RateDialogHelper;

import updateserver.UpdateServer;

/**
 * Test helper: starts the update server stand-in on a free port, points the app's server setting
 * at it, starts the app through its launcher intent and runs the main looper (bounded) until the
 * splash hands over to the main screen. Close it to stop the server; as a JUnit rule it stops
 * the server after each test.
 *
 * <pre>
 * &#64;Rule public final AppStarter app = new AppStarter();
 * ...
 *     MainActivity main = app.start();   // splash, update, main screen
 * </pre>
 */
public final class AppStarter extends ExternalResource implements AutoCloseable {
    /** The progress overlay of the splash and main layouts. */
    public static final int OVERLAY = 2131231016;
    public static final long TIMEOUT_MS = 20000;

    public final UpdateServer server;
    public ActivityController<SplashActivity> splash;
    public ActivityController<MainActivity> main;
    /** Every text the watched overlays were given, in order. */
    public final List<String> overlayTexts = new ArrayList<>();

    /** Resets statics, starts the server on a free port and points the app's setting at it. */
    public AppStarter() {
        resetStatics();
        try {
            this.server = new UpdateServer(UpdateServer.DATA_FILE);
            this.server.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        setServerUrl(this.server.versionUrl());
    }

    /** Serves the shipped route data plus these lines (routes.txt format). */
    public void serveAlso(String... lines) throws IOException {
        File file = File.createTempFile("routes", ".txt");
        file.deleteOnExit();
        List<String> all = new ArrayList<>(Files.readAllLines(UpdateServer.DATA_FILE.toPath()));
        all.addAll(Arrays.asList(lines));
        Files.write(file.toPath(), all);
        this.server.archive = UpdateServer.buildArchive(file, UpdateServer.PASSWORD);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's string id, formatted with args. */
    public static String text(int id, Object... args) {
        return String.format(context().getString(id), args);
    }

    /** The fragment in the main screen's page container. */
    public Fragment page() {
        return this.main.get().getFragmentManager().findFragmentById(R.id.fragment_position);
    }

    /** Writes the app's server setting (prefs config, server_url). */
    public static void setServerUrl(String url) {
        context().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("server_url", url).commit();
    }

    /**
     * Statics outlive a test inside one Robolectric sandbox. Clears the database singleton (so the
     * next start opens this test's files), the status page's views and the rate helper.
     */
    public static void resetStatics() {
        AppDatabase.instance = null;
        Arrays.fill(StatusFragment.textViews, null);
        RateDialogHelper.instance = null;
    }

    /** The intent the launcher sends. */
    public static Intent launcherIntent() {
        return context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    }

    /**
     * Starts SplashActivity through the launcher intent (created, started, resumed, visible),
     * watching its overlay from the layout onPostCreate sets.
     */
    public SplashActivity startSplash() {
        this.splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent());
        this.splash.create().start().postCreate(null);
        watch(this.splash.get());
        this.splash.resume().visible();
        return this.splash.get();
    }

    /** Runs the main looper until the splash has started the next screen; false on time-out. */
    public boolean runUntilHandedOver() {
        SplashActivity activity = this.splash.get();
        return runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    /** Builds MainActivity from the intent the splash started. */
    public MainActivity startMain() {
        Intent intent = shadowOf(this.splash.get()).getNextStartedActivity();
        if (intent == null) {
            throw new IllegalStateException("the splash started no activity");
        }
        this.main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        watch(this.main.get());
        return this.main.get();
    }

    /** Splash, update check (and download), then the main screen. */
    public MainActivity start() {
        startSplash();
        if (!runUntilHandedOver()) {
            throw new IllegalStateException("the splash did not hand over within " + TIMEOUT_MS + " ms; overlay: " + this.overlayTexts);
        }
        return startMain();
    }

    /** Runs due main-looper tasks. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, one task at a time, advancing the clock in 10 ms steps while the
     * background threads work, until done holds or TIMEOUT_MS of real time passed.
     */
    public static boolean runUntil(BooleanSupplier done) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            if (!looper.isIdle()) {
                looper.runOneTask();
            } else {
                looper.idleFor(Duration.ofMillis(10));
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }
        return true;
    }

    /** runUntil(done), failing on time-out, then runs the due tasks. */
    public static void waitFor(BooleanSupplier done) {
        if (!runUntil(done)) {
            throw new AssertionError("timed out");
        }
        idle();
    }

    /** The overlay's text while it shows, else null. */
    public static String overlayText(Activity activity) {
        View overlay = activity.findViewById(OVERLAY);
        TextView message = overlay == null ? null : overlayMessage(overlay);
        return message == null || overlay.getVisibility() != View.VISIBLE ? null : message.getText().toString();
    }

    private static TextView overlayMessage(View overlay) {
        ViewGroup group = (ViewGroup) overlay;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                return (TextView) group.getChildAt(i);
            }
        }
        return null;
    }

    /** Records into overlayTexts every text the activity's overlay is given from now on. */
    public void watch(Activity activity) {
        overlayMessage(activity.findViewById(OVERLAY)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                overlayTexts.add(s.toString());
            }
        });
    }

    @Override
    protected void after() {
        close();
    }

    @Override
    public void close() {
        this.server.stop();
    }
}
