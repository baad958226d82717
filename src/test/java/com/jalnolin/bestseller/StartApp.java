/*
 * Builds the app's main screen in Robolectric against a freshly started stub server, lets the main
 * looper run for a few seconds so answers reach the screen, then lays the window out at 1080 by
 * 1920 and prints its visible, non-empty texts depth-first. A screenshot is drawn only when the
 * graphics-mode property is NATIVE; otherwise the run ends after the texts.
 */
package com.jalnolin.bestseller;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.bestseller.business.ui.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The app's start here (not a test): the replacement server, then MainActivity in Robolectric, the app's host.
 * Prints the texts on screen and, with -Drobolectric.graphicsMode=NATIVE (Robolectric's native graphics ship for
 * x86 Linux), saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = TestServer.start();
        System.out.println("replacement server at " + server.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition turns true only once 3000 ms have passed, so await keeps idling the main
        // looper every 10 ms until then, well within its own 10-second limit.
        long end = System.currentTimeMillis() + 3000;
        TestServer.await(() -> System.currentTimeMillis() > end);
        View root = activity.getWindow().getDecorView();
        // The decor view has no size until measured, and printing and drawing read that layout;
        // the exact specs match the bitmap below, so draw fills it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        printTexts(root);
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            return;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and mkdirs leaves an existing folder
            // alone.
            new File("target").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/start.png");
        } catch (Throwable e) {
            System.out.println("no screenshot here: " + e);
        }
    }

    /**
     * Skips the whole subtree of any view that is not VISIBLE and, unlike Screens.texts, leaves
     * out empty TextViews, printing each text indented by two spaces.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
