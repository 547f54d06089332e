package com.syravio.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.home.MainActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.job.AISearchActivity;
import com.syravio.job.ResumeRegActivityTest;
import com.syravio.job.SignedIn;
import com.syravio.search.JobSeeds;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Me tab: the resume and company cards with their tools (升级会员 opens the company card's page), and the four counters with the Me tab's unread number. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentCardsAndCountersTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @After
    public void letTheLoadsEnd() throws Exception {
        TestBackend.settle();
    }

    static MeFragment openMe(MainActivity main) throws Exception {
        main.binding.messageTab.performClick(); // the 我的 tab (the binding's names are swapped)
        MeFragment me = (MeFragment) main.fragments[3];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600)); // the page loads 1.5 s after it is created
        return me;
    }

    @Test
    public void aSeekerWithAResumeGetsTheResumeToolsAndARecruiterTheCompanyTools() throws Exception {
        SignedIn.seeker("13910250001", "小岳", "岳明");
        MeFragment seeker = openMe(Robolectric.buildActivity(MainActivity.class).setup().get());
        TestBackend.await(() -> "我的简历".contentEquals(seeker.binding.appCompatTextView44.getText()));
        assertEquals("我的简历", seeker.binding.appCompatTextView44.getText().toString());
        assertEquals(View.VISIBLE, seeker.binding.constraintLayout6.getVisibility()); // 修改简历, 刷新简历, 附件简历, 浏览记录 ...
        assertEquals(View.VISIBLE, seeker.binding.constraintLayout7.getVisibility());
        TestBackend.settle();

        UserSession.instance = null;
        SignedIn.recruiter("13910250002", "HR岳", "岳记五金");
        MeFragment recruiter = openMe(Robolectric.buildActivity(MainActivity.class).setup().get());
        TestBackend.await(() -> "企业主页".contentEquals(recruiter.binding.appCompatTextView44.getText()));
        assertEquals("企业主页", recruiter.binding.appCompatTextView44.getText().toString());
        assertEquals(View.VISIBLE, recruiter.binding.constraintLayout2.getVisibility()); // the company card
        assertEquals(View.VISIBLE, recruiter.binding.constraintLayout3.getVisibility());
        // A tap on the card's 升级会员 opens the company's member page, as the card does.
        MainActivity main = (MainActivity) recruiter.requireActivity();
        shadowOf(main).clearNextStartedActivities();
        ResumeRegActivityTest.tap(recruiter.binding.appCompatTextView7);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(recruiter.binding.constraintLayout3.getTag(R.id.tag_param_url), page.getStringExtra("URL"));
    }

    @Test
    public void theCountersCountWhatWasPostedAndTheMeTabShowsTheUnseen() throws Exception {
        String jobId = JobSeeds.postJob("13910250003", "岳家面馆", "拉面师傅", "7000", "会拉面");
        String company = UserSession.getInstance().getUserId();
        SignedIn.seeker("13910250004", "小面", "何面");
        assertEquals(200, ApiClient.create(JobApiService.class).applyJob(UserSession.getInstance().getTablesId(), UserSession.getInstance().getPersonId(),
                company, jobId, "").execute().body().getCode());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeFragment seeker = openMe(main);
        TestBackend.await(() -> seeker.binding.constraintLayout10.getVisibility() == View.VISIBLE && "1".contentEquals(seeker.binding.textView14.getText()));
        assertEquals("1", seeker.binding.textView14.getText().toString()); // 投递记录
        // The Me tool of seekers opens the AI job search.
        shadowOf(main).clearNextStartedActivities();
        seeker.binding.constraintLayout1.performClick();
        assertEquals(AISearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestBackend.settle();

        UserSession.instance = null;
        JobSeeds.signIn("13910250003", "HR0003");
        UserSession.getInstance().setUserType(2);
        MainActivity hr = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeFragment recruiter = openMe(hr);
        TestBackend.await(() -> recruiter.binding.constraintLayout4.getVisibility() == View.VISIBLE
                && "1".contentEquals(recruiter.binding.textView8.getText()) && "1".contentEquals(hr.binding.categoryLabel.getText()));
        assertEquals("1", recruiter.binding.textView8.getText().toString()); // 收到简历
        assertEquals("1", hr.binding.categoryLabel.getText().toString()); // not yet looked at
    }
}
