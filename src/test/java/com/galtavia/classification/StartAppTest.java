/*
 * Drives a cold start: the fake backend and a fresh app state come first, then the splash screen,
 * which must finish itself and start MainActivity. The test waits until the home list holds news
 * from the server and checks that the home tab is selected. It then lets the main looper run
 * briefly, prints the window's text and draws the decor view into a PNG under target. A dialog
 * still showing is printed too, and the fixed screen qualifier gives the screenshot a known size.
 */
package com.galtavia.classification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import com.galtavia.classification.module.SplashActivity;
import com.galtavia.classification.module.main.MainActivity;
import com.galtavia.classification.testing.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, as a user starts the app: MApplication, the launcher SplashActivity, then through ARouter to
 * MainActivity on its home tab against the backend replacement. Prints what the screen shows
 * and writes a screenshot with Robolectric's native graphics (README: the start command runs this test alone).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void splashLeadsToMainActivityOnTheHomeTab() throws IOException {
        AppTest.server();
        AppTest.freshStart();
        // setup() runs create, start and resume, so by the time it returns the splash has already
        // started the next screen.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        // Launches the activity the splash started; the assignment casts it to MainActivity.
        MainActivity main = AppTest.launchNextStarted();
        AppTest.waitFor(() -> main.indexFragment.adapter.newsItems != null && !main.indexFragment.adapter.newsItems.isEmpty());
        assertEquals(R.id.nv_index, main.nvActivityMain.getSelectedItemId());
        // Runs pending main-thread work before the view is drawn, so the screenshot shows the
        // loaded state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("=== MainActivity shows ===\n" + AppTest.screenText(main.getWindow().getDecorView()));
        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows from the qualifier on the
        // class.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality argument has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: target/start-screen.png ===");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("=== and a dialog ===\n" + AppTest.screenText(dialog.getWindow().getDecorView()));
        }
    }
}
