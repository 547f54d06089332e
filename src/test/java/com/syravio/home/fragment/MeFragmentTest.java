package com.syravio.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.punch.UserSession;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.home.MainActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.job.PostJobActivity;
import com.syravio.job.ResumeRegActivity;
import com.syravio.module.user.UserTo;
import com.syravio.search.JobSeeds;
import com.syravio.user.RecruitmentDataActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Me tab: a signed-in recruiter sees their nickname, company card, the count of jobs on show and the
 * punch-in entry; the entries open their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @After
    public void letTheLoadsEnd() throws Exception {
        TestBackend.settle();
    }

    @Test
    public void showsProfileCompanyAndJobCount() throws Exception {
        JobSeeds.postJob("13650000001", "梅记餐饮", "厨师", "6000", "会炒菜");
        UserSession.getInstance().setUserType(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rela_me).performClick();
        MeFragment me = (MeFragment) main.fragments[3];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600)); // the page loads 1.5 s after it is created
        TestBackend.await(() -> "梅记餐饮".contentEquals(me.binding.appCompatTextView4.getText())
                && "1".contentEquals(me.binding.appCompatTextView18.getText()) && me.binding.appCompatTextView2.getVisibility() == View.VISIBLE);

        assertEquals("HR0001", me.binding.appCompatTextView84.getText().toString());
        assertEquals("梅记餐饮", me.binding.appCompatTextView4.getText().toString());
        assertEquals("1", me.binding.appCompatTextView18.getText().toString());
        assertEquals(View.VISIBLE, me.binding.appCompatTextView2.getVisibility()); // the company's punch-in entry

        // Hiring stats, posting a job and the company's menu page open from their entries
        assertEquals(RecruitmentDataActivity.class.getName(), opened(main, me.binding.appCompatTextView33));
        assertEquals(PostJobActivity.class.getName(), opened(main, me.binding.tvPostJob));
        assertEquals(WebViewActivity.class.getName(), opened(main, me.binding.tvQsj));
    }

    @Test
    public void aSeekerWithoutResumeIsSentToWriteOne() throws Exception {
        JobSeeds.signIn("13650000002", "小梅");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rela_me).performClick();
        MeFragment me = (MeFragment) main.fragments[3];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        TestBackend.await(() -> me.binding.tvUnauthPersonEntry.getVisibility() == View.VISIBLE);

        assertEquals(ResumeRegActivity.class.getName(), opened(main, me.binding.tvUnauthPersonEntry));
    }

    @Test
    public void aRecruiterWithoutNicknameGetsTheRecruitingEntry() throws Exception {
        UserTo user = JobSeeds.signIn("13650000003", "新招聘者");
        user.setNicname(null); // the login reply of a number that never set a nickname carries none
        UserSession.getInstance().setUser(user);
        UserSession.getInstance().setUserType(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rela_me).performClick();
        MeFragment me = (MeFragment) main.fragments[3];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        TestBackend.await(() -> me.binding.linearLayout.getVisibility() == View.VISIBLE);

        assertEquals(WebViewActivity.class.getName(), opened(main, me.binding.linearLayout));
    }

    static String opened(MainActivity main, View entry) {
        shadowOf(main).clearNextStartedActivities();
        entry.performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }
}
