package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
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
        type(row(reg, 0).findViewById(R.id.etContent), "王明");
        row(reg, 1).findViewById(R.id.radio_female).performClick();
        year(reg, "1995");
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
        assertEquals("1", String.valueOf(resume.get("p_sex")));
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
        row(reg, 1).findViewById(R.id.radio_male).performClick();
        year(reg, "1998");
        reg.binding.textView.performClick();

        assertNull(shadowOf(reg).getNextStartedActivity());
        assertNull(server.store.record("resume", user.getUser_id()));
    }

    /** The basic-info row at this data index, as the list shows it (below its header). */
    private static View row(ResumeRegActivity reg, int index) {
        return reg.binding.recyclerView.findViewHolderForAdapterPosition(index + reg.adapter.getHeaderLayoutCount()).itemView;
    }

    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    /**
     * The year goes in as the year row's picker would put it: the picker reads p_year as a [first,
     * last] pair, which this branch's backend stand-in does not answer yet (it sends every year).
     */
    private static void year(ResumeRegActivity reg, String year) {
        fill(reg.adapter.getData().get(2), year, null);
    }

    private static void fill(ResumeRegInputTo row, String content, String extra) {
        row.setContent(content);
        if (extra != null) row.setExtra(extra);
    }
}
