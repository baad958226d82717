package com.jalnolin.bestseller.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.bestseller.TestServer;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: texts on screen, list rows, and the screens a click opens. */
final class Ui {
    private Ui() {
    }

    /** Waits for the next started screen's intent (permission requests skipped). */
    static Intent next(Activity from, Class<?> type) {
        Intent[] found = new Intent[1];
        TestServer.await(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null && i.getComponent() == null) {
            }
            found[0] = i;
            return i != null;
        });
        assertEquals(type.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /** The next started screen, built and shown. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    static String all(View view) {
        return String.join("|", TestServer.texts(view));
    }

    static int count(Activity a, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(listId)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    static void clickRow(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 9000, 9000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
