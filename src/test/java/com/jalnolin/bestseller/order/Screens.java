package com.jalnolin.bestseller.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: follow the screens a click opens, find shown texts. */
final class Screens {
    private Screens() {
    }

    /** Waits for the next screen the activity starts (permission requests skipped), built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        TestServer.await(() -> {
            do {
                intent[0] = shadowOf(from).getNextStartedActivity();
            } while (intent[0] != null && intent[0].getComponent() == null);
            return intent[0] != null;
        });
        if (!type.getName().equals(intent[0].getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + " but " + intent[0]);
        }
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** Waits for, then returns, the last TextView under root whose text contains the part. */
    static TextView text(View root, String part) {
        TestServer.await(() -> find(root, part) != null);
        return find(root, part);
    }

    /** Clicks the view (or the row holding it) that shows the text. */
    static void click(View root, String part) {
        View v = text(root, part);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        TestServer.await(() -> true);
    }

    /** Clicks the shown text in the latest dialog. */
    static void inDialog(String part) {
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        click(dialog(), part);
    }

    /** On the pay screen: picks the method, presses pay, types the SMS code the server sent to that phone. */
    static void payWithCode(Activity pay, StubServer server, String phone, String method) {
        pay.findViewById(R.id.submitOrder_llSelectPay).performClick();
        inDialog(method);
        Dialog picker = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.submitOrder_btnPay).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != picker);
        first(dialog(), EditText.class).setText(server.lastSmsCode(phone));
        inDialog("确定");
    }

    /** The first view of that type under root, depth first. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = first(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static TextView find(View view, String part) {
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
