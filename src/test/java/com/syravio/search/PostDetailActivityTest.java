package com.syravio.search;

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

import com.syravio.TestBackend;
import com.syravio.job.ResumeRegActivity;
import com.syravio.module.search.PostDetailTo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Job detail: shows the stored job, its description, comment box and contact; favourite toggles on the
 * server; apply is stored once; the company name opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    static PostDetailActivity open(BackendServer server, String jobId) throws Exception {
        Intent intent = new Intent().putExtra("jobs_id", jobId)
                .putExtra("job7733_id", String.valueOf(server.store.record("job", jobId).get("job7733_id")));
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        TestBackend.await(() -> "厨师".contentEquals(detail.binding.viewTitleName.getText()));
        return detail;
    }

    static PostDetailTo serverDetail(String jobId) throws Exception {
        return ApiClient.createService(JobApiService.class)
                .getJobDetail(UserSession.getInstance().getUserId(), null, null, jobId, null).execute().body().getData();
    }

    static boolean commented(BackendServer server, String jobId) {
        return server.store.list("jobcomment").stream().anyMatch(c -> jobId.equals(String.valueOf(c.get("jobs_id"))) && "请问包住吗".equals(c.get("plcontent")));
    }

    @Test
    public void showsTheStoredJobAndFavouriteTogglesOnTheServer() throws Exception {
        BackendServer server = JobSeeds.start();
        String jobId = JobSeeds.postJob("13380010001", "好味餐厅", "厨师", "8000-10000", "负责后厨出品");
        JobSeeds.seeker("13380010002", "小王");

        PostDetailActivity detail = open(server, jobId);
        assertEquals("8000-10000", detail.binding.viewTitleZiding.getText().toString());
        assertEquals("好味餐厅", detail.binding.viewTitleYigong.getText().toString());
        assertEquals("负责后厨出品", detail.topBinding.mExpandableText.getText().toString());
        assertEquals(View.VISIBLE, detail.topBinding.clOption.getVisibility()); // the comment box
        // The share poster carries the job's contact: its publisher and phone.
        detail.showPoster();
        TestBackend.await(() -> detail.posterDialog.binding != null);
        assertEquals("HR0001\u2002\u200213380010001", detail.posterDialog.binding.textView8.getText().toString());

        detail.binding.ivImage2.performClick();
        TestBackend.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(1, serverDetail(jobId).getShoucang());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.binding.ivImage2.performClick();
        TestBackend.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(0, serverDetail(jobId).getShoucang());
    }

    @Test
    public void applyIsStoredAndASecondApplyIsRefused() throws Exception {
        BackendServer server = JobSeeds.start();
        String jobId = JobSeeds.postJob("13380010003", "好味餐厅", "厨师", "9000", "负责后厨");
        JobSeeds.seeker("13380010004", "小李");
        PostDetailActivity detail = open(server, jobId);
        TestBackend.await(() -> detail.userItems != null);
        assertEquals("HR0003", detail.userItems.get(0).getNicname());

        detail.binding.viewTitleFrom.performClick();
        TestBackend.await(() -> "已投递".equals(detail.binding.viewTitleFrom.getText().toString().trim()));
        assertEquals("1", serverDetail(jobId).getToudi());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.binding.viewTitleFrom.performClick();
        TestBackend.await(() -> "您已投递过该职位".equals(JobSeeds.lastToast()));
        assertEquals("您已投递过该职位", JobSeeds.lastToast());
    }

    @Test
    public void theCompanyNameOpensTheCompanyAndACommentIsStored() throws Exception {
        BackendServer server = JobSeeds.start();
        String jobId = JobSeeds.postJob("13380010007", "好味餐厅", "厨师", "9000", "负责后厨");
        JobSeeds.seeker("13380010008", "小周");
        PostDetailActivity detail = open(server, jobId);

        shadowOf(detail).clearNextStartedActivities();
        detail.topCommonBinding.clPostUser.performClick(); // the company row, which holds its name
        assertEquals(CompanyDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // The send view of the comment box (shown when the job takes comments)
        detail.topBinding.etOption.setText("请问包住吗");
        detail.onClick(detail.topBinding.labelTwenty);
        TestBackend.await(() -> commented(server, jobId));
        assertTrue(commented(server, jobId));
    }

    @Test
    public void applyingNeedsAResumeAndTheScreenNeedsBothIds() throws Exception {
        BackendServer server = JobSeeds.start();
        String jobId = JobSeeds.postJob("13380010005", "好味餐厅", "厨师", "9000", "负责后厨");
        JobSeeds.signIn("13380010006", "小赵");
        PostDetailActivity detail = open(server, jobId);
        TestBackend.await(() -> detail.userItems != null);

        detail.binding.viewTitleFrom.performClick();
        assertEquals(ResumeRegActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", serverDetail(jobId).getToudi());

        PostDetailActivity noId = Robolectric.buildActivity(PostDetailActivity.class, new Intent().putExtra("jobs_id", jobId)).setup().get();
        assertTrue(noId.isFinishing());
        assertEquals("数据错误", JobSeeds.lastToast());
    }

    @Test
    public void theCompanyNameOpensTheCompanyPage() throws Exception {
        BackendServer server = JobSeeds.start();
        String jobId = JobSeeds.postJob("13380010007", "好味餐厅", "厨师", "9000", "负责后厨");
        JobSeeds.seeker("13380010008", "小孙");
        PostDetailActivity detail = open(server, jobId);

        detail.topBinding.labelThree.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(server.store.record("job", jobId).get("job7733_id")), next.getStringExtra("job7733_id"));
    }
}
