package com.syravio.search;

import static com.syravio.job.JobManagerActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.im.ChatTestUser;
import com.syravio.job.SignedIn;
import com.syravio.widget.dialog.ResumeReport2Dialog;
import com.syravio.widget.dialog.ResumeReportDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

/** A recruiter reports a resume from its detail screen: the report offers the reasons and the chosen one is stored. */
@RunWith(RobolectricTestRunner.class)
public class ResumeDetailReportTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void aChosenReasonIsReported() throws Exception {
        BackendServer server = TestBackend.start();
        String seeker = SignedIn.seeker("13920050001", "小易", "易小川").getUser_id();
        SignedIn.recruiter("13920050002", "易老板", "易家菜馆");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeDetailActivity.class)
                .putExtra(ResumeDetailActivity.EXTRA_PERSON_ID, seeker).putExtra(ResumeDetailActivity.EXTRA_TABLES_ID, seeker);
        ActivityController<ResumeDetailActivity> controller = Robolectric.buildActivity(ResumeDetailActivity.class, intent).setup();
        ResumeDetailActivity screen = controller.get();
        TestBackend.await(() -> ReflectionHelpers.getField(screen, "detail") != null);

        screen.findViewById(R.id.iv_report).performClick();
        TestBackend.await(() -> find(screen.getWindow().getDecorView(), ResumeReportDialog.class) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ResumeReportDialog report = find(screen.getWindow().getDecorView(), ResumeReportDialog.class);
        report.binding.bottomDivider.performClick();
        TestBackend.await(() -> find(screen.getWindow().getDecorView(), ResumeReport2Dialog.class) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ResumeReport2Dialog reasons = find(screen.getWindow().getDecorView(), ResumeReport2Dialog.class);
        View reason = ChatTestUser.find(reasons, "虚假信息");
        assertNotNull(reason);
        while (!reason.hasOnClickListeners()) reason = (View) reason.getParent();
        reason.performClick();
        reasons.binding.titleText.performClick();
        TestBackend.await(() -> server.store.list("report").stream().anyMatch(r -> seeker.equals(r.get("target"))));

        Map<String, Object> stored = server.store.list("report").stream().filter(r -> seeker.equals(r.get("target"))).findFirst().get();
        assertEquals("resume", stored.get("kind"));
        assertEquals("1", stored.get("types")); // 虚假信息, the first reason
        // The report's answer may come after the test: closed, the screen drops it.
        controller.pause().stop().destroy();
    }
}
