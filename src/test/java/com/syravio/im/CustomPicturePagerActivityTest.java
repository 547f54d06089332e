package com.syravio.im;

import static com.syravio.job.JobManagerActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import app.punch.UserSession;

import com.syravio.home.PhotoEditorActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Pictures of a chat (the kit's picture viewer, opened on a picture message; nothing in the tree
 * routes to it, so it is opened with the kit's "message" extra): it pages through the
 * conversation's pictures, and a long press offers the editor for the picture on show.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomPicturePagerActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    private static Message receive(String from, Object content) {
        Message m = Message.obtain(from, Conversation.ConversationType.PRIVATE,
                content instanceof String ? TextMessage.obtain((String) content) : (ImageMessage) content);
        m.setSenderUserId(from);
        RongIMClient.getInstance().deliver(m);
        return m;
    }

    private static ImageMessage picture(String url) {
        ImageMessage image = new ImageMessage();
        image.setRemoteUri(Uri.parse(url));
        return image;
    }

    @Test
    public void pagesThroughTheConversationsPicturesAndOpensTheEditor() throws Exception {
        ChatTestUser.signIn("14830000001");
        String other = "t-pic-14830000002";
        // Pictures on the backend stand-in's file host (not stored there: nothing shows, nothing leaves loopback).
        String host = System.getProperty("syravio.storage.url") + "/pic/";
        receive(other, picture(host + "1483-a.jpg"));
        receive(other, "看看这两张");
        Message second = receive(other, picture(host + "1483-b.jpg"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomPicturePagerActivity.class).putExtra("message", second);
        CustomPicturePagerActivity pager = Robolectric.buildActivity(CustomPicturePagerActivity.class, intent).setup().get();
        ViewPager2 pages = find(pager.getWindow().getDecorView(), ViewPager2.class);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(1, pages.getCurrentItem());

        find(pages, ImageView.class).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        Intent editor = shadowOf(pager).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(host + "1483-b.jpg", editor.getStringExtra("imgUrl"));
        assertEquals(other, editor.getStringExtra("targetId"));
        assertTrue(pager.isFinishing());
    }
}
