package com.syravio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.stream.Collectors;

import app.punch.UserSession;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.syravio.base.MainApp;
import com.syravio.TestBackend;
import com.syravio.im.RongImManager;
import com.syravio.home.PersonalDetailActivity;
import com.syravio.module.post.CommentTo;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Dynamic detail: shows another user's dynamic with its type and opens their profile; an empty comment is
 * refused, a typed one is stored and listed once.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailsActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    static DynamicDetailsActivity open(String htId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class).putExtra("rlitem", htId);
        DynamicDetailsActivity detail = Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get();
        TestBackend.await(() -> detail.loadedPost != null);
        return detail;
    }

    @Test
    public void showsTheDynamicAndStoresATypedComment() throws Exception {
        String htId = Dynamics.publish("13700000101", "店长老王", "本店招聘服务员两名", "1");
        Social.signIn("13700000102", "小李");
        DynamicDetailsActivity detail = open(htId);
        assertEquals("本店招聘服务员两名", detail.loadedPost.getHtcontent());
        assertTrue(detail.headBinding.includeContent.readMoreTextView.getTv().getText().toString().endsWith("招聘")); // the type's tag
        assertEquals("店长老王", detail.headBinding.titleLayout.dynamicItemUid.getText().toString());
        detail.headBinding.titleLayout.dynamicItemUid.performClick(); // the author's name opens their profile
        Intent profile = shadowOf(detail).getNextStartedActivity();
        assertEquals(PersonalDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(detail.loadedPost.getUser_id(), profile.getStringExtra("user_id"));

        detail.binding.linearLayout.performClick(); // the "说点什么" bar under the post
        TestBackend.await(() -> detail.inputPopup != null && detail.inputPopup.editText != null);
        detail.inputPopup.sendButton.performClick(); // nothing typed yet: refused on the spot
        assertEquals("输入内容不能为空", JobSeeds.lastToast());
        detail.inputPopup.editText.setText("请问包住吗");
        detail.inputPopup.sendButton.performClick();
        TestBackend.await(() -> !detail.adapter.getData().isEmpty());

        CommentTo shown = detail.adapter.getData().get(0);
        assertEquals("请问包住吗", shown.getHfcontent());
        assertEquals("请问包住吗", Dynamics.detail(htId).getPl().get(0).getHfcontent());

        // Opened again, the one comment is the whole list: no further page is asked for.
        DynamicDetailsActivity again = open(htId);
        assertEquals(1, again.adapter.getData().size());
        assertEquals(LoadMoreStatus.End, again.adapter.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void anUnsentReplyIsThereOnTheNextVisit() throws Exception {
        String htId = Dynamics.publish("13960000803", "店长老陈", "招帮厨一名", "1");
        Social.signIn("13960000804", "小吴");
        DynamicDetailsActivity detail = open(htId);
        detail.binding.linearLayout.performClick();
        TestBackend.await(() -> detail.inputPopup != null && detail.inputPopup.editText != null);
        detail.inputPopup.editText.setText("包吃住吗");
        detail.inputPopup.dismiss(); // closed without sending: the text is kept as a draft
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        DynamicDetailsActivity again = open(htId);
        again.binding.linearLayout.performClick();
        TestBackend.await(() -> again.inputPopup != null && again.inputPopup.editText != null);
        assertEquals("包吃住吗", again.inputPopup.editText.getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: the sent comments' rows (and the load-more row) are drawn
    public void twoSentCommentsAreEachListedOnce() throws Exception {
        String htId = Dynamics.publish("13960000801", "店长老张", "招收银员一名", "1");
        Social.signIn("13960000802", "小周");
        RongImManager.getInstance().init(MainApp.getInstance()); // the consent starts the IM kit and its emoji, as at the app's start
        DynamicDetailsActivity detail = open(htId);
        for (String text : new String[]{"工资多少", "周末休息吗"}) {
            detail.binding.linearLayout.performClick();
            TestBackend.await(() -> detail.inputPopup != null && detail.inputPopup.editText != null);
            detail.inputPopup.editText.setText(text);
            detail.inputPopup.sendButton.performClick();
            TestBackend.await(() -> detail.adapter.getData().stream().anyMatch(c -> text.equals(c.getHfcontent())));
        }
        TestBackend.settle();
        assertEquals(Arrays.asList("工资多少", "周末休息吗"),
                detail.adapter.getData().stream().map(CommentTo::getHfcontent).collect(Collectors.toList()));
    }
}
