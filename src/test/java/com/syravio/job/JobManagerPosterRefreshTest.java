package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.syravio.job.JobManagerActivityTest.find;
import static com.syravio.job.JobManagerActivityTest.job;
import static com.syravio.job.JobManagerActivityTest.refreshed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import backend.BackendServer;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.module.job.JobManagerItemTo;
import com.syravio.module.user.UserTo;
import com.syravio.widget.dialog.JYConfirmPopupView3;
import com.syravio.widget.dialog.JobManagerMoreOperateDialog;
import com.syravio.widget.dialog.JobManagerMorePosterDialog;
import com.syravio.widget.dialog.JobManagerPosterDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/**
 * Job manager of a certified company: its jobs read as public, the more menu offers a poster that prints the
 * company's contact and a QR code of the job's address; a refresh says what it does and costs before it is done.
 */
@RunWith(RobolectricTestRunner.class)
public class JobManagerPosterRefreshTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    @Config(qualifiers = "600dpi") // the poster's 80dp QR code at the picture's 300px, so it is shown unscaled
    public void aCertifiedCompanysJobPosterPrintsTheCompanyAndTheJobsQrCode() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.recruiter("13930010001", "何经理", "青禾餐饮");
        server.store.record("company", user.getUser_id()).put("renzheng", "1"); // certified by the test, not by the stand-in
        ApiClient.create(JobApiService.class).addJob(Map.of("apply_post", "凉菜师傅", "job_enddate", "30", "job_salary", "6000-8000",
                "work_address", "杭州市西湖区")).execute();
        String jobId = String.valueOf(server.store.owned("job", user.getUser_id()).get(0).get("jobs_id"));

        JobManagerActivity manager = Robolectric.buildActivity(JobManagerActivity.class).setup().get();
        refreshed(() -> job(manager, jobId) != null);
        assertFalse(manager.adapter.getData().stream().anyMatch(item -> "-1".equals(item.getJobs_id())
                && "公司账号未审核，职位未公开".equals(item.getApply_post())));

        row(manager, jobId).findViewById(R.id.iv_more_operate).performClick();
        TestBackend.await(() -> find(manager.getWindow().getDecorView(), JobManagerMoreOperateDialog.class) != null);
        JobManagerMoreOperateDialog more = find(manager.getWindow().getDecorView(), JobManagerMoreOperateDialog.class);
        assertEquals(View.VISIBLE, more.binding.fifthTextView.getVisibility());
        assertEquals("生成海报", more.binding.fifthTextView.getText().toString());
        more.binding.fifthTextView.performClick();

        TestBackend.await(() -> find(manager.getWindow().getDecorView(), JobManagerPosterDialog.class) != null);
        JobManagerPosterDialog poster = find(manager.getWindow().getDecorView(), JobManagerPosterDialog.class);
        ImageView qr = poster.binding.imageView4;
        // The loaded code fills the view (the placeholder it replaces is smaller).
        TestBackend.await(() -> qr.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() == qr.getWidth());
        assertEquals("青禾餐饮", poster.binding.textThree.getText().toString());
        assertEquals("何经理\u2002\u200213930010001", poster.binding.textView8.getText().toString());
        assertEquals("凉菜师傅", poster.binding.textView9.getText().toString());
        assertEquals("\u2002|\u2002杭州市西湖区", poster.binding.textView12.getText().toString());
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        assertEquals("https://m.jobsite.example/jobv?job7733_id=" + user.getUser_id() + "&jobs_id=" + jobId,
                read(((BitmapDrawable) qr.getDrawable()).getBitmap()));
    }

    @Test
    @Config(qualifiers = "600dpi")
    public void aBatchPosterOfTwoJobsPrintsTheCompanysQrCode() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.recruiter("13930010003", "柯经理", "桐庐农庄");
        server.store.record("company", user.getUser_id()).put("renzheng", "1"); // certified by the test, not by the stand-in
        for (String name : new String[]{"果园工人", "农家厨师"}) {
            ApiClient.create(JobApiService.class).addJob(Map.of("apply_post", name, "job_enddate", "30")).execute();
        }

        JobManagerActivity manager = Robolectric.buildActivity(JobManagerActivity.class).setup().get();
        refreshed(() -> manager.adapter.getData().size() == 2);
        manager.binding.typeText.performClick(); // 管理: pick jobs
        manager.binding.sizeText.performClick(); // 全选
        manager.binding.experienceText.performClick(); // 生成海报

        TestBackend.await(() -> find(manager.getWindow().getDecorView(), JobManagerMorePosterDialog.class) != null);
        JobManagerMorePosterDialog poster = find(manager.getWindow().getDecorView(), JobManagerMorePosterDialog.class);
        ImageView qr = poster.binding.imageView5;
        TestBackend.await(() -> qr.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() == qr.getWidth());
        assertEquals("桐庐农庄", poster.binding.textView3.getText().toString());
        assertEquals(2, poster.binding.linearLayoutCompat.getChildCount());
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        assertEquals("https://m.jobsite.example/jobc?job7733_id=" + user.getUser_id(), read(((BitmapDrawable) qr.getDrawable()).getBitmap()));
    }

    @Test
    public void aRefreshSaysWhatItDoesAndCostsThenPutsTheJobFirst() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.recruiter("13930010002", "许经理", "溪山物流");
        ApiClient.create(JobApiService.class).addJob(Map.of("apply_post", "叉车司机", "job_enddate", "30")).execute();
        Map<String, Object> stored = server.store.owned("job", user.getUser_id()).get(0);
        String jobId = String.valueOf(stored.get("jobs_id"));
        stored.put("job_lastdate", "2026-01-01 08:00:00");

        JobManagerActivity manager = Robolectric.buildActivity(JobManagerActivity.class).setup().get();
        refreshed(() -> job(manager, jobId) != null);
        row(manager, jobId).findViewById(R.id.tv_refresh).performClick();
        TestBackend.await(() -> find(manager.getWindow().getDecorView(), JYConfirmPopupView3.class) != null);
        JYConfirmPopupView3 confirm = find(manager.getWindow().getDecorView(), JYConfirmPopupView3.class);
        assertEquals("刷前后，所选的1个职位将排到职位列表前面。本次使用免费刷前1次（今日剩余2次），消耗0点（现有0点）。",
                confirm.contentView.getText().toString());
        assertEquals("2026-01-01 08:00:00", stored.get("job_lastdate")); // asking changes nothing

        confirm.confirmView.performClick();
        TestBackend.await(() -> !"2026-01-01 08:00:00".equals(stored.get("job_lastdate")));
        assertTrue(String.valueOf(stored.get("job_lastdate")).startsWith(java.time.LocalDate.now().toString()));
        TestBackend.settle(); // the app's answer to the refresh lands in this test, not in the next one's start
    }

    /** The list row showing this job, laid out by the list. */
    private static View row(JobManagerActivity manager, String jobId) {
        JobManagerItemTo item = job(manager, jobId);
        View row = manager.binding.jobList.getLayoutManager().findViewByPosition(manager.adapter.getItemPosition(item));
        assertNotNull(row);
        return row;
    }

    /** The text of a QR picture (ZXing). */
    public static String read(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
