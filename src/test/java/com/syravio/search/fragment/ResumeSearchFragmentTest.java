package com.syravio.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.punch.UserSession;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.home.HomeSearchResultActivity;
import com.syravio.im.ChatTestUser;
import com.syravio.job.SignedIn;
import com.syravio.module.search.ResumeSearchItemTo;
import com.syravio.search.ResumeDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.Year;
import java.util.List;
import java.util.stream.Collectors;

/** Resume search: a recruiter's keyword lists the matching stored resumes; tapping one opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class ResumeSearchFragmentTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void keywordListsTheMatchingResumeAndOpensIt() throws Exception {
        String wanted = SignedIn.seeker("13760010001", "小欧", "欧阳青").getUser_id();
        String other = SignedIn.seeker("13760010002", "小司", "司马兰").getUser_id();
        SignedIn.recruiter("13760010003", "冯经理", "聚福楼");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchResultActivity.class).putExtra("KeyWord", "欧阳");
        HomeSearchResultActivity results = Robolectric.buildActivity(HomeSearchResultActivity.class, intent).setup().get();
        ResumeSearchFragment fragment = (ResumeSearchFragment) results.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        for (int i = 0; i < 10 && !shown(fragment).contains(wanted); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            TestBackend.await(() -> shown(fragment).contains(wanted));
        }
        assertTrue(shown(fragment).contains(wanted));
        assertFalse(shown(fragment).contains(other));
        // The row shows p_year + "岁": the age of the seeker born in 1996, and the sex by name.
        ResumeSearchItemTo row = fragment.adapter.getData().get(shown(fragment).indexOf(wanted));
        assertEquals(String.valueOf(Year.now().getValue() - 1996), row.getP_year());
        assertEquals("女", row.getP_sex()); // p_sex 1 is 女, as the resume wizard stores it

        fragment.binding.recyclerView.findViewHolderForAdapterPosition(shown(fragment).indexOf(wanted)).itemView.performClick();
        Intent next = shadowOf(results).getNextStartedActivity();
        assertEquals(ResumeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(wanted, next.getStringExtra(ResumeDetailActivity.EXTRA_TABLES_ID));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aResumeHiddenFromItsDetailLeavesTheSearchOnTheNextPull() throws Exception {
        String hidden = SignedIn.seeker("13960001401", "小鲍", "鲍一鸣").getUser_id();
        String kept = SignedIn.seeker("13960001402", "小滕", "鲍二鸣").getUser_id();
        SignedIn.recruiter("13960001403", "韦经理", "韦记");
        // Both are listed: the list ends with them (no endless next pages), so a pull reloads it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchResultActivity.class).putExtra("KeyWord", "鲍");
        HomeSearchResultActivity results = Robolectric.buildActivity(HomeSearchResultActivity.class, intent).setup().get();
        ResumeSearchFragment fragment = (ResumeSearchFragment) results.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        for (int i = 0; i < 10 && !shown(fragment).contains(hidden); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            TestBackend.await(() -> shown(fragment).contains(hidden));
        }

        // its row opens the detail, whose report button offers 近期不看她
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(shown(fragment).indexOf(hidden)).itemView.performClick();
        ResumeDetailActivity screen = Robolectric.buildActivity(ResumeDetailActivity.class, shadowOf(results).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> ChatTestUser.shows(screen.getWindow().getDecorView(), "鲍一鸣"));
        screen.findViewById(R.id.iv_report).performClick();
        TestBackend.await(() -> screen.findViewById(R.id.tb_nosee_status) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.tb_nosee_status).performClick();
        screen.findViewById(R.id.iv_back).performClick();

        fragment.binding.refreshLayout.autoRefresh(); // pulled down again
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            TestBackend.settle();
        }
        assertEquals(List.of(kept), shown(fragment));
    }

    static List<String> shown(ResumeSearchFragment fragment) {
        return fragment.adapter.getData().stream().map(ResumeSearchItemTo::getTables_id).collect(Collectors.toList());
    }
}
