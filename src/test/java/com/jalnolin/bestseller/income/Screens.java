package com.jalnolin.bestseller.income;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.bestseller.TestServer;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: follow the screens a click opens, find and click shown texts. */
final class Screens {
    private Screens() {
    }

    /** The intent of the next screen the activity started (permission requests skipped), once it is started. */
    static Intent started(Activity from, Class<?> type) {
        Intent[] found = new Intent[1];
        TestServer.await(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        assertEquals(type.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /** The next screen the activity started, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Waits for, then returns, the last TextView under root whose text contains the part. */
    static TextView text(View root, String part) {
        TestServer.await(() -> find(root, part) != null);
        return find(root, part);
    }

    /** Waits until the view's text is the given one. */
    static void shows(View root, int id, String value) {
        TestServer.await(() -> ((TextView) root.findViewById(id)).getText().toString().equals(value));
    }

    /** Clicks a view, then lets the main looper run (ButterKnife takes one click per frame). */
    static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        TestServer.await(() -> true);
    }

    /** Clicks the shown text's nearest clickable view in the list (its row or a part of it). */
    static void clickRow(View list, String part) {
        View v = text(list, part);
        while (!v.hasOnClickListeners() && v.getParent() != list) v = (View) v.getParent();
        v.performClick();
        TestServer.await(() -> true);
    }

    static boolean has(View root, String part) {
        return find(root, part) != null;
    }

    private static TextView find(View view, String part) {
        if (view.getParent() instanceof RecyclerView && ((RecyclerView) view.getParent()).getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
            return null;   // a removed row that is still animating out
        }
        TextView found = null;
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(part)) found = (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = find(((ViewGroup) view).getChildAt(i), part);
                if (t != null) found = t;
            }
        }
        return found;
    }
}
