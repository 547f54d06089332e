package com.syravio.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.job.JobManagerPosterRefreshTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The job detail's share poster shows a QR code of the job's address, which the server draws. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailPosterTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    @Config(qualifiers = "600dpi") // the poster's 80dp QR code at the picture's 300px, so it is shown unscaled
    public void theSharePosterShowsTheJobsQrCode() throws Exception {
        BackendServer server = JobSeeds.start();
        String jobId = JobSeeds.postJob("13930060001", "石桥面馆", "拉面师傅", "7000", "手工拉面");
        String companyId = String.valueOf(server.store.record("job", jobId).get("job7733_id"));
        JobSeeds.seeker("13930060002", "小费");
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class,
                new Intent().putExtra("jobs_id", jobId).putExtra("job7733_id", companyId)).setup().get();
        TestBackend.await(() -> "拉面师傅".contentEquals(detail.binding.viewTitleName.getText()));

        detail.showPoster(); // the share sheet's 海报
        TestBackend.await(() -> detail.posterDialog.binding != null);
        ImageView qr = detail.posterDialog.binding.imageView4;
        TestBackend.await(() -> qr.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() == qr.getWidth());

        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        assertEquals("https://m.jobsite.example/jobv?job7733_id=" + companyId + "&jobs_id=" + jobId,
                JobManagerPosterRefreshTest.read(((BitmapDrawable) qr.getDrawable()).getBitmap()));
    }
}
