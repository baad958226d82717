/*
 * Checks that the poster share page and the bottom share sheet write images into an app folder
 * under external storage. In Robolectric, sharing ends in the not-installed toast. Storage.APP_DIR
 * is pointed at that folder in setUp, and the test counts the files there to see what was written.
 */
package com.jalnolin.bestseller.invite;

import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.InviteJoinActivity;
import com.jalnolin.bestseller.business.ui.activitys.ShareActivity;
import com.jalnolin.bestseller.business.ui.dialog.BottomShareDialog;
import com.jalnolin.bestseller.storage.Storage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.jalnolin.bestseller.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The poster share page (save to the app's folder, share) and the bottom share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * This folder is under Robolectric's external storage, so its files are reset for each test.
     */
    private final File appDir = new File(Environment.getExternalStorageDirectory(), "jalnolin");

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Storage.APP_DIR = appDir + File.separator; // set once per process; each test has its own storage
    }

    @Test
    public void sharePageSavesThePosterAndSharesIt() {
        InviteJoinActivity join = InviteTest.openInviteJoin("13800138000");
        join.findViewById(R.id.inviteJoin_btn3).performClick();
        ShareActivity share = next(join, ShareActivity.class);
        assertEquals(View.GONE, share.findViewById(R.id.share_llCopy).getVisibility());
        share.findViewById(R.id.share_llSave).performClick();
        TestServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // At this point only the saved poster exists, so index 0 is that file.
        assertTrue(appDir.list()[0].startsWith("img"));
        share.findViewById(R.id.share_llWeChat).performClick();
        TestServer.await(() -> "您还未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Sharing writes a second file beside the saved poster before the toast appears.
        assertEquals(2, appDir.list().length);
    }

    @Test
    public void shareSheetSavesTheCardAndSharesIt() {
        TestServer.loginSeedUser();
        // A bare FragmentActivity is enough to host the sheet, because the sheet needs only its
        // fragment manager.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomShareDialog dialog = BottomShareDialog.create(host.getSupportFragmentManager());
        dialog.show();
        // show commits a fragment transaction that runs later, so the test waits until the
        // dialog's view exists.
        TestServer.await(() -> dialog.getView() != null);
        dialog.getView().findViewById(R.id.ll_wechat).performClick();
        TestServer.await(() -> "您还未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // The share card is written under a fixed file name before the share attempt.
        assertTrue(new File(appDir, "become_member.jpg").exists());
    }
}
