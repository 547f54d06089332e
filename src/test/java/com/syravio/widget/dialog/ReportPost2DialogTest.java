package com.syravio.widget.dialog;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import backend.BackendServer;

import com.lxj.xpopup.XPopup;
import com.syravio.TestBackend;
import com.syravio.module.search.PostDetailTo;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Report a job: the chosen reason and comment are stored once; a second report of the job is refused locally. */
@RunWith(RobolectricTestRunner.class)
public class ReportPost2DialogTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    /** The report form with the reasons the job's detail offers (as PostDetailActivity builds it), the first chosen. */
    static ReportPost2Dialog show(FragmentActivity host, String jobId, String companyId) throws Exception {
        PostDetailTo detail = ApiClient.createService(JobApiService.class)
                .getJobDetail(UserSession.getInstance().getUserId(), null, null, jobId, companyId).execute().body().getData();
        ReportPost2Dialog dialog = new ReportPost2Dialog(host, "投诉职位", jobId, companyId, detail.getTousu_list(), 0);
        new XPopup.Builder(host).asCustom(dialog).show();
        TestBackend.await(() -> dialog.adviceBinding != null);
        return dialog;
    }

    @Test
    public void reportIsStoredOnceAndNotResent() throws Exception {
        BackendServer server = JobSeeds.start();
        String jobId = JobSeeds.postJob("13450020601", "夜宵档", "炒粉师傅", "7000", "夜班");
        String companyId = String.valueOf(server.store.record("job", jobId).get("job7733_id"));
        String userId = JobSeeds.seeker("13450020602", "小褚").getUser_id();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        ReportPost2Dialog dialog = show(host, jobId, companyId);
        dialog.adviceBinding.editText.setText("电话打不通");
        dialog.adviceBinding.textView.performClick();
        TestBackend.await(dialog::isDismiss);
        List<Map<String, Object>> stored = reports(server, jobId);
        assertEquals(1, stored.size());
        assertEquals(userId, stored.get(0).get("user_id"));
        assertEquals("虚假信息", stored.get(0).get("types"));
        assertEquals("电话打不通", stored.get(0).get("content"));

        show(host, jobId, companyId).adviceBinding.textView.performClick();
        assertEquals("请勿重复投诉", JobSeeds.lastToast());
        assertEquals(1, reports(server, jobId).size());
    }

    static List<Map<String, Object>> reports(BackendServer server, String jobId) {
        return server.store.list("report").stream().filter(r -> jobId.equals(r.get("target"))).collect(Collectors.toList());
    }
}
