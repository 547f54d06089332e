package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import app.common.CompanyNoSeeCache;
import app.common.SessionHelper;
import app.punch.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.databinding.ActivityCompanyNoSeeBinding;
import com.syravio.module.job.CompanyNoSeeTo;
import com.syravio.module.search.ResumeDetailTo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The company's hidden list: resumes a recruiter hid from the resume detail's report dialog
 * (ResumeReportDialog hides the detail's tab) are listed, and a row's button shows the resume again.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyNoSeeActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    static ResumeDetailTo.Tab tab(String tablesId, String name) {
        ResumeDetailTo.Tab tab = new ResumeDetailTo.Tab();
        tab.setTables_id(tablesId);
        tab.setP_name(name);
        return tab;
    }

    @Test
    public void listsTheHiddenResumeAndShowsItAgain() throws Exception {
        String seeker = SignedIn.seeker("14770000001", "小蒋", "蒋三").getUser_id();
        SignedIn.recruiter("14770000002", "沈老板", "沈记");
        CompanyNoSeeCache.getInstance().hideCompany(tab(seeker, "蒋三"));

        CompanyNoSeeActivity screen = Robolectric.buildActivity(CompanyNoSeeActivity.class).setup().get();
        ActivityCompanyNoSeeBinding views = ActivityCompanyNoSeeBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) views.recyclerView.getAdapter();
        assertEquals(1, rows.getData().size());
        assertEquals("蒋三", ((CompanyNoSeeTo) rows.getData().get(0)).getName());

        views.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button).performClick();
        assertEquals(0, rows.getData().size());
        assertFalse(CompanyNoSeeCache.getInstance().isHidden(seeker));
    }

    @Test
    public void theHiddenListStaysWithItsAccount() throws Exception {
        TestBackend.start();
        String seeker = SignedIn.seeker("14770000003", "小韩", "韩四").getUser_id();
        SignedIn.recruiter("14770000004", "杨老板", "杨记");
        CompanyNoSeeCache.getInstance().hideCompany(tab(seeker, "韩四"));

        // Another account does not see it; the account that hid it still does after signing in again.
        SignedIn.as("14770000005", "朱老板");
        assertFalse(CompanyNoSeeCache.getInstance().isHidden(seeker));
        SessionHelper.logoutUser();
        SignedIn.as("14770000004", "杨老板");
        assertTrue(CompanyNoSeeCache.getInstance().isHidden(seeker));
    }
}
