package com.syravio.job;

import static org.junit.Assert.assertEquals;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.module.job.MyResumePrivacyItemTo;
import com.syravio.module.user.UserTo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Resume privacy: tapping "公开简历" hides the stored resume and the reloaded row shows it off. */
@RunWith(RobolectricTestRunner.class)
public class MyResumePrivacySetActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void tappingPublicHidesTheResume() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.seeker("13290070001", "小于", "于小雨");
        MyResumePrivacySetActivity privacy = Robolectric.buildActivity(MyResumePrivacySetActivity.class).setup().get();
        TestBackend.await(() -> row(privacy, "p_show") != null);
        assertEquals(1, row(privacy, "p_show").getChecked());

        privacy.binding.recyclerView.getLayoutManager().findViewByPosition(index(privacy, "p_show")).performClick();
        TestBackend.await(() -> row(privacy, "p_show") != null && row(privacy, "p_show").getChecked() == 0);

        assertEquals("0", server.store.record("resume", user.getUser_id()).get("p_show"));
        assertEquals(0, row(privacy, "p_show").getChecked());
    }

    private static int index(MyResumePrivacySetActivity privacy, String field) {
        for (int i = 0; i < privacy.adapter.getData().size(); i++) {
            if (field.equals(privacy.adapter.getData().get(i).getField())) return i + privacy.adapter.getHeaderLayoutCount();
        }
        return -1;
    }

    private static MyResumePrivacyItemTo row(MyResumePrivacySetActivity privacy, String field) {
        int i = index(privacy, field);
        return i < 0 ? null : privacy.adapter.getData().get(i - privacy.adapter.getHeaderLayoutCount());
    }
}
