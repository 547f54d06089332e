package com.syravio.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.databinding.ActivityAutoReplyEditBinding;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Auto-replies of a job: the recruiter answers one of the quick questions, a blank answer is
 * refused before any request, the answer is kept on the server and shown in the list; an answer
 * to a job that is not the recruiter's own is refused and the editor stays open; opened without a
 * job, it edits the recruiter's newest job.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoReplyListActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void anAnswerIsKeptAndListedBlankAndForeignOnesAreRefused() throws Exception {
        BackendServer server = JobSeeds.start();
        String otherJob = JobSeeds.postJob("14740000002", "邻家餐饮", "厨师", "5000-6000", "");
        String jobId = JobSeeds.postJob("14740000001", "星河物流", "仓库分拣员", "4000-5000", "");
        AutoReplyListActivity list = Robolectric.buildActivity(AutoReplyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AutoReplyListActivity.class).putExtra("jobs_id", jobId)).setup().get();
        TestBackend.await(() -> ChatTestUser.shows(list.getWindow().getDecorView(), "包吃住吗？"));

        ChatPhrasesTest.click(ChatTestUser.find(list.getWindow().getDecorView(), "包吃住吗？"));
        Intent edit = shadowOf(list).getNextStartedActivity();
        AutoReplyEditActivity editor = Robolectric.buildActivity(AutoReplyEditActivity.class, edit).setup().get();
        ActivityAutoReplyEditBinding views = views(editor);
        views.editText.setText("   ");
        views.fifthText.performClick();
        assertEquals("请输入回复内容", JobSeeds.lastToast());
        assertFalse(editor.isFinishing());

        views.editText.setText("包住宿，工作餐免费");
        views.fifthText.performClick();
        TestBackend.await(editor::isFinishing);
        assertEquals("包住宿，工作餐免费", server.store.record("answer", jobId + ":2").get("answer"));
        shadowOf(list).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        TestBackend.await(() -> ChatTestUser.shows(list.getWindow().getDecorView(), "包住宿，工作餐免费"));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        AutoReplyEditActivity foreign = Robolectric.buildActivity(AutoReplyEditActivity.class,
                new Intent(edit).putExtra("jobs_id", otherJob)).setup().get();
        views(foreign).editText.setText("包吃包住");
        views(foreign).fifthText.performClick();
        TestBackend.await(() -> "记录不存在或已删除".equals(JobSeeds.lastToast()));
        assertFalse(foreign.isFinishing());
        assertNull(server.store.record("answer", otherJob + ":2"));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void openedWithoutAJobItEditsTheNewestJobsAnswers() throws Exception {
        BackendServer server = JobSeeds.start();
        JobSeeds.postJob("13920070001", "云间茶社", "茶艺师", "5000-6000", "");
        String newest = JobSeeds.postJob("13920070001", "云间茶社", "点心师", "6000-7000", "");
        // As the web page's 编辑自动回复 (JsBridge.editAutoReply) opens it: no job given.
        AutoReplyListActivity list = Robolectric.buildActivity(AutoReplyListActivity.class).setup().get();
        TestBackend.await(() -> ChatTestUser.shows(list.getWindow().getDecorView(), "点心师"));

        ChatPhrasesTest.click(ChatTestUser.find(list.getWindow().getDecorView(), "工资怎么发？"));
        AutoReplyEditActivity editor = Robolectric.buildActivity(AutoReplyEditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        views(editor).editText.setText("每月十日发放");
        views(editor).fifthText.performClick();
        TestBackend.await(editor::isFinishing);
        assertEquals("每月十日发放", server.store.record("answer", newest + ":3").get("answer"));
    }

    private static ActivityAutoReplyEditBinding views(Activity editor) {
        return ActivityAutoReplyEditBinding.bind(((android.view.ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0));
    }
}
