package com.syravio.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.punch.UserSession;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.home.HomeSearchResultActivity;
import com.syravio.module.search.PostSearchItemTo;
import com.syravio.search.JobSeeds;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** Job search with filters: a salary filter narrows the stored jobs shown, "不限" lifts it again. */
@RunWith(RobolectricTestRunner.class)
public class PostSearchFragmentTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    /** The jobs listed as job rows (view type 0: the row that shows the job's words and opens it). */
    public static List<String> shown(PostSearchFragment fragment) {
        return fragment.adapter.getData().stream().filter(row -> fragment.adapter.getItemTypeByLeixin(row) == 0)
                .map(PostSearchItemTo::getJobs_id).collect(Collectors.toList());
    }

    /** The job results for a keyword on HomeSearchResultActivity, its pull-refresh started. */
    public static PostSearchFragment results(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchResultActivity.class).putExtra("KeyWord", keyword);
        HomeSearchResultActivity page = Robolectric.buildActivity(HomeSearchResultActivity.class, intent).setup().get();
        PostSearchFragment fragment = (PostSearchFragment) page.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // The stand-in answers every later page empty with psize 0, which the list would ask for again
        // and again while a few rows don't fill it (a server page of psize rows ends that).
        fragment.adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        settle();
        return fragment;
    }

    /** Lets the pull-to-refresh animations run: the last refresh closes and the next one starts the load. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void salaryFilterNarrowsTheListAndUnlimitedLiftsIt() throws Exception {
        String high = JobSeeds.postJob("13400020101", "川味馆", "川菜厨师", "12000-15000", "川菜");
        String low = JobSeeds.postJob("13400020102", "湘味馆", "湘菜厨师", "5000-6000", "湘菜");
        JobSeeds.seeker("13400020103", "小吴");
        PostSearchFragment fragment = results("菜厨师");
        TestBackend.await(() -> shown(fragment).containsAll(List.of(high, low)));
        assertTrue(shown(fragment).containsAll(List.of(high, low)));
        // Fewer rows than a page: the list has ended and asks for no further pages.
        assertEquals(LoadMoreStatus.End, fragment.adapter.getLoadMoreModule().getLoadMoreStatus());

        settle();
        fragment.onSalaryFilterSelected(null, null, "12000-15000", 0, -1);
        settle();
        TestBackend.await(() -> !shown(fragment).contains(low));
        assertTrue(shown(fragment).contains(high));
        assertFalse(shown(fragment).contains(low));
        assertEquals("12000-15000", fragment.binding.tab2.getText().toString());

        settle();
        fragment.onSalaryFilterSelected(null, null, "不限", 0, -1);
        settle();
        TestBackend.await(() -> shown(fragment).contains(low));
        assertTrue(shown(fragment).containsAll(List.of(high, low)));
        assertEquals("筛选", fragment.binding.tab2.getText().toString());
    }
}
