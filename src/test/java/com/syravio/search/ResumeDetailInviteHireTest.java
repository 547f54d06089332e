package com.syravio.search;

import static com.syravio.job.JobManagerActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.base.MainApp;
import com.syravio.databinding.DialogResumeHireBinding;
import com.syravio.databinding.DialogResumeInviteBinding;
import com.syravio.im.RongImManager;
import com.syravio.im.message.JYLinkMessage;
import com.syravio.job.SignedIn;
import com.syravio.widget.dialog.ResumeHireDialog;
import com.syravio.widget.dialog.ResumeInviteDialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

/**
 * From a resume's detail screen the company invites the candidate to an interview and sends a
 * hire offer; both are stored on the backend for the company's job, the buttons stay, and the
 * offer's card reaches the chat. The resume is the recruiter's own, the one resume a company sees
 * unlocked without certification or points.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeDetailInviteHireTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    static Map<String, Object> sentTo(BackendServer server, String kind, String tablesId) {
        for (Map<String, Object> record : server.store.list(kind)) if (tablesId.equals(record.get("tables_id"))) return record;
        return null;
    }

    static JYLinkMessage card(String peer) {
        Conversation chat = RongIMClient.getInstance().conversation(Conversation.ConversationType.PRIVATE, peer, false);
        return chat != null && chat.getLatestMessage() instanceof JYLinkMessage ? (JYLinkMessage) chat.getLatestMessage() : null;
    }

    @Test
    public void invitesAndHiresFromTheDetailScreen() throws Exception {
        BackendServer server = TestBackend.start();
        RongImManager.getInstance().init(MainApp.getInstance()); // the hire card goes out through the IM client
        String me = SignedIn.seeker("14750000001", "小郑", "郑一").getUser_id();
        JobApiService api = ApiClient.createService(JobApiService.class);
        String company = api.saveCompany(Map.of("txtmem_name", "郑记面馆", "mobile", "14750000001")).execute().body().getData().getJob7733_id();
        UserSession.getInstance().setJobId(company);
        UserSession.getInstance().setUserType(2);
        String job = api.addJob(Map.of("apply_post", "拉面师傅")).execute().body().getData().getJobs_id();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeDetailActivity.class)
                .putExtra(ResumeDetailActivity.EXTRA_PERSON_ID, me).putExtra(ResumeDetailActivity.EXTRA_TABLES_ID, me)
                .putExtra(ResumeDetailActivity.EXTRA_JOBS_ID, job);
        ResumeDetailActivity screen = Robolectric.buildActivity(ResumeDetailActivity.class, intent).setup().get();
        TestBackend.await(() -> screen.findViewById(R.id.opt_hire) != null && screen.findViewById(R.id.opt_hire).getVisibility() == View.VISIBLE);

        screen.findViewById(R.id.tv_send_invite).performClick();
        TestBackend.await(() -> find(screen.getWindow().getDecorView(), ResumeInviteDialog.class) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogResumeInviteBinding invite = DialogResumeInviteBinding.bind(
                find(screen.getWindow().getDecorView(), ResumeInviteDialog.class).getPopupImplView());
        assertEquals("拉面师傅", invite.spinner2.getSelectedItem().toString()); // the job choice reads the job's name
        invite.editText.setText("请带简历");
        invite.statusText.performClick();
        TestBackend.await(() -> sentTo(server, "interview", me) != null);

        Map<String, Object> interview = sentTo(server, "interview", me);
        assertEquals(job, interview.get("jobs_id"));
        assertTrue(String.valueOf(interview.get("tellword")), String.valueOf(interview.get("tellword")).startsWith("请带简历\n面试时间："));
        // The invitation's link card, the last of its timed sends, reaches the chat before the offer is sent.
        TestBackend.await(() -> card(me) != null && card(me).getUrl().contains("/interview/id/" + interview.get("interview_id") + "/"));
        // After the invite both buttons stay: invite again and the hire offer.
        TestBackend.await(() -> screen.findViewById(R.id.tv_send_invite).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_send_invite).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.opt_hire).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.opt_hire).performClick();
        TestBackend.await(() -> find(screen.getWindow().getDecorView(), ResumeHireDialog.class) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogResumeHireBinding hire = DialogResumeHireBinding.bind(
                find(screen.getWindow().getDecorView(), ResumeHireDialog.class).getPopupImplView());
        hire.editText.setText("下周一入职");
        hire.titleText.performClick();
        TestBackend.await(() -> sentTo(server, "hire", me) != null);

        Map<String, Object> offer = sentTo(server, "hire", me);
        assertEquals(job, offer.get("jobs_id"));
        assertEquals("下周一入职", offer.get("tellword"));
        // The offer's card reaches the chat with the candidate; its link opens the offer.
        TestBackend.await(() -> card(me) != null && card(me).getUrl().contains("luyong_id=" + offer.get("luyong_id")));
        assertTrue(card(me).getUrl(), card(me).getUrl().contains("luyong_id=" + offer.get("luyong_id")));

        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
