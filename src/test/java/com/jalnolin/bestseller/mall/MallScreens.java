package com.jalnolin.bestseller.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers for the mall screens: open the mall tab, follow started screens, read texts. */
final class MallScreens {
    private MallScreens() {
    }

    /** Starts the app (the user already logged in) and opens the mall tab once its first page has loaded. */
    static MainActivity mallTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bnv_main)).setSelectedItemId(R.id.menu_main_bottom_invitation);
        TestServer.await(() -> has(activity.findViewById(R.id.mallOne_RV3), "螺蛳粉"));
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        return activity;
    }

    /** The page a tab of the mall pager (or of MallListActivity's pager) shows. */
    static View page(Activity activity, int pagerId, int index) {
        ViewPager vp = activity.findViewById(pagerId);
        vp.setCurrentItem(index);
        Fragment f = ((FragmentPagerItemAdapter) vp.getAdapter()).getPage(index);
        return f.getView();
    }

    /** Builds the next screen the activity started, checking its class. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent started(Activity from) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null && intent.getComponent() == null) ;
        return intent;
    }

    static void clickItem(View list, int position) {
        TestServer.await(() -> ((RecyclerView) list).getChildCount() > position);
        ((RecyclerView) list).getChildAt(position).performClick();
    }

    static boolean has(View view, String text) {
        return texts(view).stream().anyMatch(t -> t.contains(text));
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
