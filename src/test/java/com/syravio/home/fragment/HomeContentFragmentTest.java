package com.syravio.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.home.adapter.HomeTabPagerAdapter;
import com.syravio.module.broadcast.NumberTo;
import com.syravio.module.post.PostTo;
import com.syravio.search.JobSeeds;
import com.syravio.search.fragment.PostSearchFragment;
import com.syravio.search.fragment.PostSearchFragmentTest;
import com.syravio.widget.StickyItemDecoration;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import java.time.Duration;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home feed tab: a seeker's job tab lists the stored jobs; each other menu tab lists the jobs its name names. */
@RunWith(RobolectricTestRunner.class)
public class HomeContentFragmentTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    /** Whether the tab lists the job as a job row (one the adapter draws with its words and opens on a tap). */
    static boolean lists(HomeContentFragment tab, String jobId) {
        return tab.adapter != null && tab.adapter.getData().stream().anyMatch(p -> p instanceof PostTo && jobId.equals(((PostTo) p).getId())
                && tab.adapter.getItemTypeOf((PostTo) p) == 1);
    }

    /** The 推荐 job tab, shown in a screen of its own. */
    static HomeContentFragment openRecommendedTab() {
        NumberTo.MenuBean menu = new NumberTo.MenuBean();
        menu.setId("1");
        menu.setName("推荐");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeContentFragment tab = new HomeContentFragment(menu);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-to-refresh animation starts the load
        return tab;
    }

    @Test
    public void jobTabListsTheStoredJobs() throws Exception {
        String jobId = JobSeeds.postJob("13180020901", "米粉店", "米粉师傅", "6000", "早班");
        JobSeeds.seeker("13180020902", "小韩");
        HomeContentFragment tab = openRecommendedTab();
        TestBackend.await(() -> lists(tab, jobId));
        assertTrue(lists(tab, jobId));
    }

    @Test
    public void eachMenuTabListsTheJobsItNames() throws Exception {
        String driver = JobSeeds.postJob("13180020903", "顺达物流", "货车司机", "9000", "跑长途");
        String cook = JobSeeds.postJob("13180020904", "湘味馆", "湘菜厨师", "8000", "炒菜");
        JobSeeds.seeker("13180020905", "小邓");
        NumberTo menu = ApiClient.createService(JobApiService.class).getIndexMenu(UserSession.getInstance().getUserId(),
                UserSession.getInstance().getRoleKey(), "", "").execute().body().getData();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment home = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(home, "home").commitNow();
        HomeTabPagerAdapter tabs = new HomeTabPagerAdapter(home);
        tabs.updateData(menu);
        int position = menu.getMenu().stream().map(NumberTo.MenuBean::getName).collect(Collectors.toList()).indexOf("司机");
        PostSearchFragment tab = (PostSearchFragment) tabs.createFragment(position);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.await(() -> PostSearchFragmentTest.shown(tab).contains(driver));
        assertTrue(PostSearchFragmentTest.shown(tab).contains(driver));
        assertFalse(PostSearchFragmentTest.shown(tab).contains(cook));
    }

    @Test
    public void theFilterBarStuckAtTheTopStillSorts() throws Exception {
        HomeContentFragment tab = openLongList("1318002091", "13180020920");

        // Scrolled past the bar, the list draws it stuck at its top.
        RecyclerView list = tab.binding.pagerRecyclerView;
        StickyItemDecoration bar = scrollPastBar(list);
        View latest = bar.headerHolder.itemView.findViewById(R.id.radio_new);
        int[] at = {latest.getLeft() + latest.getWidth() / 2, bar.headerRect.top + latest.getHeight() / 2};
        for (View v = (View) latest.getParent(); v != bar.headerHolder.itemView; v = (View) v.getParent()) at[0] += v.getLeft();

        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tab.adapter.getFilterMode());
    }

    /** Sorted by the newest in the bar's own row, the bar stuck at the top later shows that sort too. */
    @Test
    public void theFilterBarStuckAtTheTopShowsTheNewSort() throws Exception {
        HomeContentFragment tab = openLongList("1318002093", "13180020940");

        RecyclerView list = tab.binding.pagerRecyclerView;
        StickyItemDecoration bar = scrollPastBar(list);
        int barPosition = bar.headerPosition;

        // Back at the top, 最新 is picked in the bar's own row; the list reloads in that order.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(barPosition);
        row.findViewById(R.id.radio_new).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.await(() -> tab.adapter.getData().size() > 8 && !tab.binding.refreshLayout.isRefreshing());
        assertEquals(2, tab.adapter.getFilterMode());

        scrollPastBar(list);
        assertTrue(((RadioButton) bar.headerHolder.itemView.findViewById(R.id.radio_new)).isChecked());
    }

    /** The 推荐 tab of a seeker, listing more jobs (8 posted under the phone prefix) than one screen holds. */
    private static HomeContentFragment openLongList(String phonePrefix, String seekerPhone) throws Exception {
        for (int i = 0; i < 8; i++) {
            JobSeeds.postJob(phonePrefix + i, "粉店" + i, "帮厨" + i, "5000", "洗菜");
        }
        JobSeeds.seeker(seekerPhone, "小邹");
        HomeContentFragment tab = openRecommendedTab();
        TestBackend.await(() -> tab.adapter.getData().size() > 8 && !tab.binding.refreshLayout.isRefreshing());
        return tab;
    }

    /** Scrolls the list past its filter bar and draws it, so the bar is drawn stuck at the top. */
    private static StickyItemDecoration scrollPastBar(RecyclerView list) {
        list.scrollBy(0, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        return (StickyItemDecoration) list.getItemDecorationAt(0);
    }
}
