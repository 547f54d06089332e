package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.punch.UserSession;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.module.job.ResumeRegPerResultTo;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** AI resume check: the server's verdict per section is shown; an empty section opens its form. */
@RunWith(RobolectricTestRunner.class)
public class AIAnalyzeResumeActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    /** The intent MyResumeDetailActivity starts the check with: the session's resume ids. */
    static Intent check(String tablesId, String personId) {
        ResumeRegPerResultTo result = new ResumeRegPerResultTo();
        result.setTables_id(tablesId);
        result.setPerson_id(personId);
        return new Intent().putExtra("result", result);
    }

    @Test
    public void showsTheVerdictAndAnEmptySectionOpensItsForm() throws Exception {
        SignedIn.seeker("15820000001", "小钟", "钟晓婷");
        AIAnalyzeResumeActivity ai = Robolectric.buildActivity(AIAnalyzeResumeActivity.class,
                check(UserSession.getInstance().getTablesId(), UserSession.getInstance().getPersonId())).setup().get();
        TestBackend.await(() -> ai.getMAdapter().getData().contains("complete工作经历"));

        // The resume has a wanted job but no work history.
        assertEquals(100, ai.getMAdapter().getScoreByName("求职意向"));
        assertEquals(0, ai.getMAdapter().getScoreByName("工作经历"));

        RecyclerView list = ai.findViewById(R.id.recycler_view);
        int row = ai.getMAdapter().getData().indexOf("complete工作经历");
        list.scrollToPosition(row);
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.itemStatusAction).performClick();

        Intent next = shadowOf(ai).getNextStartedActivity();
        assertEquals(ResumeRegWorkActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("filter"));
    }

    @Test
    public void aSectionOpenedFromMyResumeGoesBackToItScrolledThere() throws Exception {
        SignedIn.seeker("15820000003", "小莫", "莫晓晴");
        // Started for a result by MyResumeDetailActivity's AI button; a partly filled section's tap calls toEdit.
        AIAnalyzeResumeActivity ai = Robolectric.buildActivity(AIAnalyzeResumeActivity.class,
                check(UserSession.getInstance().getTablesId(), UserSession.getInstance().getPersonId())).setup().get();
        shadowOf(ai).setCallingActivity(new ComponentName(ai, MyResumeDetailActivity.class));
        ai.toEdit("work");

        assertNull(shadowOf(ai).getNextStartedActivity());
        assertTrue(ai.isFinishing());
        assertEquals("work", shadowOf(ai).getResultIntent().getStringExtra("scrollType"));
    }

    @Test
    public void aRefusedCheckOrAMissingResumeClosesTheScreen() throws Exception {
        SignedIn.seeker("15820000002", "小温", "温雅");
        AIAnalyzeResumeActivity unknown = Robolectric.buildActivity(AIAnalyzeResumeActivity.class, check("no-such-resume", "")).setup().get();
        TestBackend.await(unknown::isFinishing);
        assertTrue(unknown.isFinishing());
        assertEquals("AI诊断失败，请稍后重试！", JobSeeds.lastToast());

        AIAnalyzeResumeActivity none = Robolectric.buildActivity(AIAnalyzeResumeActivity.class).create().get();
        assertTrue(none.isFinishing());
        assertEquals("简历信息有误", JobSeeds.lastToast());
    }
}
