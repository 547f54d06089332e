package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.module.job.ResumeRegInputTo;
import com.syravio.module.user.UserTo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Resume wizard: the basic info and the intention go to the server together (tabsmanage/perinfosave). */
@RunWith(RobolectricTestRunner.class)
public class ResumeRegActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void basicInfoAndIntentionAreSavedAsTheResume() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.as("13320010001", "阿明");
        ResumeRegActivity reg = Robolectric.buildActivity(ResumeRegActivity.class).setup().get();
        TestBackend.await(() -> reg.initInfo != null);
        fill(reg.adapter.getData().get(0), "王明", null);
        fill(reg.adapter.getData().get(1), "男", "1");
        fill(reg.adapter.getData().get(2), "1995", null);
        reg.binding.textView.performClick();
        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(ResumeRegToJobActivity.class.getName(), next.getComponent().getClassName());

        ResumeRegToJobActivity toJob = Robolectric.buildActivity(ResumeRegToJobActivity.class, next).setup().get();
        Map<String, String> intention = Map.of("p_leixin", "全职", "tojob", "厨师", "toarea", "广州", "tosalary", "8000");
        for (ResumeRegInputTo row : toJob.adapter.getData()) fill(row, intention.get(row.getType()), null);
        toJob.binding.tvTitle2.performClick();
        TestBackend.await(() -> shadowOf(toJob).peekNextStartedActivity() != null);

        Map<String, Object> resume = server.store.record("resume", user.getUser_id());
        assertEquals("王明", resume.get("p_name"));
        assertEquals("1995", resume.get("p_year"));
        assertEquals("厨师", resume.get("tojob"));
        assertEquals(user.getUser_id(), UserSession.getInstance().getTablesId());
        assertEquals(ResumeRegEduActivity.class.getName(), shadowOf(toJob).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingNameStopsTheWizardBeforeAnythingIsSent() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.as("13320010002", "阿红");
        ResumeRegActivity reg = Robolectric.buildActivity(ResumeRegActivity.class).setup().get();
        TestBackend.await(() -> reg.initInfo != null);
        fill(reg.adapter.getData().get(1), "女", "2");
        fill(reg.adapter.getData().get(2), "1998", null);
        reg.binding.textView.performClick();

        assertNull(shadowOf(reg).getNextStartedActivity());
        assertNull(server.store.record("resume", user.getUser_id()));
    }

    private static void fill(ResumeRegInputTo row, String content, String extra) {
        row.setContent(content);
        if (extra != null) row.setExtra(extra);
    }
}
