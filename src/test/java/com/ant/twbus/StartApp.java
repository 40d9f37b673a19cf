package com.ant.twbus;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import navigation.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README start command (mvn -q test -Dtest=StartApp): starts the update server stand-in,
 * starts the app through its launcher intent, runs until the main screen is up, prints what each
 * screen shows (splash, main, the status page) and writes target/screen-*.png. Not a test of
 * its own: surefire's default name patterns leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws IOException {
        try (AppStarter app = new AppStarter()) {
            System.out.println("update server: " + app.server.versionUrl());
            SplashActivity splash = app.startSplash();
            AppStarter.idle();
            show("splash", splash);
            if (!app.runUntilHandedOver()) {
                System.out.println("the splash did not hand over within " + AppStarter.TIMEOUT_MS + " ms");
            }
            System.out.println("splash messages: " + app.overlayTexts);
            MainActivity main = app.startMain();
            show("main", main);
            App.instance.selectPage(App.PAGE_STATUS);
            AppStarter.idle();
            show("status", main);
        }
    }

    /** Prints the screen's title and visible texts and writes its PNG under target/. */
    static void show(String name, Activity activity) throws IOException {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() == 0) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        System.out.println("== screen " + name + " (" + activity.getClass().getSimpleName() + ")");
        System.out.println("title: " + activity.getTitle());
        System.out.print(texts);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screen-" + name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.append("  ").append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
