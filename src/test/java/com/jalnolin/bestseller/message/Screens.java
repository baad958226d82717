package com.jalnolin.bestseller.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: start the app, follow the screen a click opened, read texts. */
final class Screens {
    private Screens() {
    }

    /** Starts the app, dropping what it opened on its own (the first-run agreement, permission requests). */
    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    /** Builds the next screen the activity started (skipping permission requests), checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] found = {null};
        TestServer.await(() -> {
            Intent i;
            while (found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null) found[0] = i;
            }
            return found[0] != null;
        });
        assertEquals(type.getName(), found[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** Lets delayed work and animations (pull-to-refresh) run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static boolean has(View view, String text) {
        return TestServer.texts(view).stream().anyMatch(t -> t.contains(text));
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
