/*
 * Robolectric tests of the feedback screen, run against the stub server with the seed user logged
 * in. The first test picks a type, types text and attaches a photo by answering the picker's
 * result itself. It posts, then reads the kept feedback JSON from the server and fetches the
 * uploaded photo back by the path in its URL to compare bytes. The second test posts only spaces
 * and checks that the refusal leaves the server's feedback list empty.
 */
package com.jalnolin.bestseller.message;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.FeedBackActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback: a type, the text and a photo, kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    /**
     * Kept from setUp to read what the server stored and to build the download address from its
     * url.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.loginSeedUser();
    }

    @Test
    public void feedbackWithATypeAndAPhotoIsKept() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView types = feedback.findViewById(R.id.recy);
        // Index 3 of the four type rows is 功能建议, which the kept JSON below records as
        // feedBackTypeId "4".
        TestServer.await(() -> types.getChildCount() == 4);             // the "confirm" categories
        types.getChildAt(3).findViewById(R.id.tv_question_name).performClick();   // 功能建议
        ((EditText) feedback.findViewById(R.id.edit_request)).setText("希望增加夜间模式");
        // 希望增加夜间模式 has eight characters, hence 8 of the 240 allowed.
        assertEquals("8/240", text(feedback, R.id.tv_input_num));
        RecyclerView pictures = feedback.findViewById(R.id.recy_up_pic);
        // Tapping the add tile opens a popup, and its gallery entry starts the picker for result.
        // The test only checks the request code and answers the picker itself.
        pictures.getChildAt(0).findViewById(R.id.img_pic).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_gallery).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        // The photo is five bytes written to the cache directory, and the same array is compared
        // after download.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The result intent is built with PictureSelector.putIntentResult holding a single
        // LocalMedia that points at the written file.
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        assertEquals(2, pictures.getAdapter().getItemCount());         // the photo and the add tile

        feedback.findViewById(R.id.tv_post).performClick();
        // Posting finishes the screen; the toast and the kept record are checked only after that.
        TestServer.await(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        String kept = server.kept("feedback");
        assertTrue(kept, kept.contains("\"feedBackTypeId\":\"4\",\"feedBackDesc\":\"希望增加夜间模式\""));
        // The kept record holds the photo's URL. group(1) is the path after "view", a dated folder
        // and a numbered .jpg, which is appended to the stub server's own url to fetch the upload.
        Matcher image = Pattern.compile("https://m\\.shop\\.example/view(/ldx/\\d{8}/\\d+\\.jpg)").matcher(kept);
        assertTrue(kept, image.find());
        try (InputStream in = new URL(server.url() + "view" + image.group(1)).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());                // the upload host kept the photo
        }
    }

    @Test
    public void emptyTextIsRefused() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.edit_request)).setText("   ");
        feedback.findViewById(R.id.tv_post).performClick();
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
        // The refused post left nothing kept, so the server reports an empty list.
        assertEquals("[]", server.kept("feedback"));
    }
}
