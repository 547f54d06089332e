package com.syravio.im;

import static com.syravio.job.JobManagerActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.api.ApiClient;
import app.api.RongYunApi;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.databinding.DialogResumeInviteBinding;
import com.syravio.job.SignedIn;
import com.syravio.search.JobSeeds;
import com.syravio.widget.dialog.ChatSendWechatDialog;
import com.syravio.widget.dialog.ResumeHireDialog;
import com.syravio.widget.dialog.ResumeInviteDialog;

import io.rong.imkit.userinfo.RongUserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * A recruiter chats with a seeker who sent a resume for the recruiter's job: the chat's 面试邀请
 * opens the invitation, which is stored for the job and drawn in the chat; 录用 opens the hire offer; 换微信 may ask for
 * the seeker's WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatInviteHireTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void aSeekerWhoSentAResumeCanBeInvitedHiredAndAskedForWechat() throws Exception {
        BackendServer server = TestBackend.start();
        String job = JobSeeds.postJob("13920060001", "柳记茶楼", "茶艺师", "6000", "");
        String recruiter = UserSession.getInstance().getUserId();
        String seeker = SignedIn.seeker("13920060002", "小柳", "柳小青").getUser_id();
        // The seeker sends the resume from the chat (发简历), as MyConversationFragment.sendOutperResume does.
        ApiClient.createService(RongYunApi.class).toWantJob(seeker, seeker, recruiter, recruiter).execute();
        ChatTestUser.clearConversations();
        ChatTestUser.signIn("13920060001");
        JobSeeds.refreshAuth();
        UserSession.getInstance().setUserType(2);
        ConversationActivity chat = ChatTestUser.openChat(seeker);
        View root = chat.getWindow().getDecorView();
        TestBackend.await(() -> RongUserInfoManager.getInstance().getUserInfo(seeker) != null
                && ReflectionHelpers.getField(chat.conversationFragment, "conversationTip") != null);

        ChatTestUser.find(root, "面试邀请").performClick();
        TestBackend.await(() -> find(root, ResumeInviteDialog.class) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogResumeInviteBinding invite = DialogResumeInviteBinding.bind(find(root, ResumeInviteDialog.class).getPopupImplView());
        invite.statusText.performClick();
        TestBackend.await(() -> server.store.list("interview").stream().anyMatch(i -> seeker.equals(i.get("tables_id"))));
        assertEquals(job, server.store.list("interview").stream().filter(i -> seeker.equals(i.get("tables_id"))).findFirst().get().get("jobs_id"));
        // The invitation and its link card (邀请面试 · 立即查看) follow the job card into the open chat.
        TestBackend.await(() -> ChatTestUser.shows(root, "立即查看"));
        assertTrue(ChatTestUser.shows(root, "面试时间：") && ChatTestUser.shows(root, "立即查看"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ChatTestUser.find(root, "录用").performClick();
        TestBackend.await(() -> find(root, ResumeHireDialog.class) != null);
        assertTrue(find(root, ResumeHireDialog.class) != null);

        ChatTestUser.find(root, "换微信").performClick();
        TestBackend.await(() -> find(root, ChatSendWechatDialog.class) != null);
        assertTrue(find(root, ChatSendWechatDialog.class).hasWechat); // the request for the seeker's WeChat may be ticked
    }
}
