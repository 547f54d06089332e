package com.syravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import app.punch.UserSession;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.search.JobSeeds;
import com.syravio.search.fragment.PostSearchFragment;
import com.syravio.search.fragment.PostSearchFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Keyword search: the typed word opens the result page, which lists the stored jobs matching it. */
@RunWith(RobolectricTestRunner.class)
public class SearchKeyActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void keywordOpensResultsListingTheMatchingStoredJob() throws Exception {
        String wanted = JobSeeds.postJob("13150020001", "烧腊坊", "烧腊师傅", "7000", "负责烧腊");
        String other = JobSeeds.postJob("13150020002", "面点坊", "面点师傅", "7000", "负责面点");
        JobSeeds.seeker("13150020003", "小周");

        SearchKeyActivity search = Robolectric.buildActivity(SearchKeyActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_et_input)).setText("烧腊");
        search.findViewById(R.id.tv_search).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(HomeSearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("烧腊", next.getStringExtra("KeyWord"));

        PostSearchFragment fragment = PostSearchFragmentTest.results(next.getStringExtra("KeyWord"));
        TestBackend.await(() -> PostSearchFragmentTest.shown(fragment).contains(wanted));
        assertTrue(PostSearchFragmentTest.shown(fragment).contains(wanted));
        assertTrue(!PostSearchFragmentTest.shown(fragment).contains(other));
    }
}
