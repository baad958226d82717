package com.jalnolin.bestseller;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.bestseller.business.ui.activitys.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test helper for every area: follow the screens a click opens, click, type, find and read texts. */
public final class Screens {
    private Screens() {
    }

    /** Starts the app, dropping what it opened on its own (the first-run agreement, permission requests). */
    public static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    /** The next screen the activity has started (permission requests skipped), or null. */
    public static Intent started(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent i;
        while ((i = shadowOf(from).getNextStartedActivity()) != null && i.getComponent() == null) ;
        return i;
    }

    /** Waits for the next screen the activity starts (permission requests skipped) and checks its class. */
    public static Intent started(Activity from, Class<?> type) {
        Intent[] found = {null};
        TestServer.await(() -> (found[0] = started(from)) != null);
        assertEquals(type.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /** The next screen the activity starts, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Clicks, then runs the main looper (ButterKnife takes one click until it has run). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks the text's nearest clickable view under root, at most root's child that holds it (a list's row). */
    public static void clickRow(View root, String part) {
        View v = text(root, part);
        while (!v.hasOnClickListeners() && v.getParent() != root) v = (View) v.getParent();
        click(v);
    }

    /** Clicks a list's row at that adapter position, laying the list out large if the row is not bound yet. */
    public static void clickRow(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        TestServer.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            int size = View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY);
            rv.scrollToPosition(position);
            rv.measure(size, size);
            rv.layout(0, 0, 9000, 9000);
        }
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the view's text is the given one. */
    public static void shows(View root, int id, String value) {
        TestServer.await(() -> text(root, id).equals(value));
    }

    /** Waits for, then returns, the last TextView under root (shown or not) whose text contains the part. */
    public static TextView text(View root, String part) {
        TestServer.await(() -> find(root, part) != null);
        return find(root, part);
    }

    public static boolean has(View root, String part) {
        return find(root, part) != null;
    }

    /** Waits for, then returns, the row (a direct child) of a list that holds the given text. */
    public static View row(ViewGroup list, String part) {
        text(list, part);
        for (int i = 0; i < list.getChildCount(); i++) if (find(list.getChildAt(i), part) != null) return list.getChildAt(i);
        throw new AssertionError(part);
    }

    /** The texts of a view and all views below it, in order, where they and the views between are visible. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The number of rows a list's adapter holds, -1 without an adapter. */
    public static int count(Activity a, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(listId)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** The dialog the activity shows last. */
    public static DialogFragment dialog(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) found = (DialogFragment) f;
        assertNotNull("no dialog", found);
        return found;
    }

    /** Presses "sure" on the dialog the screen shows (captcha or confirmation). */
    public static void confirmDialog(FragmentActivity activity) {
        click(dialog(activity).requireView().findViewById(R.id.tv_sure));
    }

    public static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static TextView find(View view, String part) {
        if (view.getParent() instanceof RecyclerView && ((RecyclerView) view.getParent()).getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
            return null;   // a removed row that is still animating out
        }
        TextView found = null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) found = (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = find(((ViewGroup) view).getChildAt(i), part);
                if (t != null) found = t;
            }
        }
        return found;
    }
}
