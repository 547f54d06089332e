package com.syravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.user.Social;
import com.syravio.search.JobSeeds;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reporting a user: without a reason nothing is sent; with a reason and text the report is stored and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void aReportNeedsAReasonAndIsStored() throws Exception {
        BackendServer server = TestBackend.start();
        String reported = Social.signIn("13740000101", "发广告的人").getUser_id();
        String reporter = Social.signIn("13740000102", "热心群众").getUser_id();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class).putExtra("userid_ts", reported);
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
        TestBackend.await(() -> !complaint.complaintData.isEmpty() && "发广告的人".equals(complaint.binding.titleText.getText().toString()));
        assertEquals("发广告的人", complaint.binding.titleText.getText().toString());
        complaint.binding.contentInput.setText("天天私信拉人刷单");

        complaint.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择投诉类型", JobSeeds.lastToast());

        complaint.binding.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick(); // 广告骚扰
        complaint.binding.submitButton.performClick();
        TestBackend.await(complaint::isFinishing);

        assertTrue(complaint.isFinishing());
        List<Map<String, Object>> reports = server.store.list("report").stream().filter(r -> reporter.equals(r.get("user_id"))).toList();
        assertEquals(1, reports.size());
        assertEquals(reported, reports.get(0).get("target"));
        assertEquals("广告骚扰", reports.get(0).get("types"));
        assertEquals("天天私信拉人刷单", reports.get(0).get("content"));
    }
}
