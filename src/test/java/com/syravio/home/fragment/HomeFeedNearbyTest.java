package com.syravio.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import com.syravio.TestBackend;
import com.syravio.module.broadcast.NumberTo;
import com.syravio.module.post.PostTo;
import com.syravio.module.search.PostSearchItemTo;
import com.syravio.module.search.NearbyAreaTo;
import com.syravio.search.JobSeeds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home feed rows, and 附近/最新 of the job lists, the map's job places and the dynamics tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedNearbyTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @After
    public void letTheLoadsEnd() throws Exception {
        TestBackend.settle();
    }

    @Test
    public void aFeedRowShowsTheJobsSalaryCompanyAndPlace() throws Exception {
        String jobId = JobSeeds.postJob("13910250101", "岳阳粉馆", "早点师傅", "6500", "早班");
        JobSeeds.seeker("13910250102", "小粉");
        NumberTo.MenuBean menu = new NumberTo.MenuBean();
        menu.setId("1");
        menu.setName("推荐");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeContentFragment tab = new HomeContentFragment(menu);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-to-refresh animation starts the load
        TestBackend.await(() -> HomeContentFragmentTest.lists(tab, jobId));

        int at = 0;
        while (!(tab.adapter.getData().get(at) instanceof PostTo && jobId.equals(((PostTo) tab.adapter.getData().get(at)).getId()))) at++;
        at += tab.adapter.getHeaderLayoutCount();
        RecyclerView list = tab.binding.pagerRecyclerView;
        list.scrollToPosition(at);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> words = new ArrayList<>();
        texts(list.findViewHolderForAdapterPosition(at).itemView, words);
        String row = String.join(" ", words);
        assertTrue(row, row.contains("早点师傅") && row.contains("6500") && row.contains("岳阳粉馆") && row.contains("深圳市南山区"));
        assertFalse(row, row.contains("null"));
    }

    private static void texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
    }

    /** A job posted at this point (longitude, latitude) and address. */
    private static String postJobAt(String mobile, String company, String jobname, String zbx, String zby, String address) throws Exception {
        JobSeeds.postJob(mobile, company, "杂工", "4000", "");
        Map<String, String> job = new HashMap<>();
        job.put("apply_post", jobname);
        job.put("work_address", address);
        job.put("zbx", zbx);
        job.put("zby", zby);
        return ApiClient.createService(JobApiService.class).addJob(job).execute().body().getData().getJobs_id();
    }

    private static String publishAt(String content, String zbx, String zby) throws Exception {
        return ApiClient.createService(JobApiService.class).publishDynamic(UserSession.getInstance().getUserId(), "", content, zbx, zby, "", "", "",
                null, "0", "", "", "", 0, 0, UserSession.getInstance().getRoleKey()).execute().body().getHt_id();
    }

    private static List<String> dynamics(String types) throws Exception {
        return ApiClient.createService(JobApiService.class).getHtList("", 1, UserSession.getInstance().getUserId(), null, "113.9400", "22.5300",
                types, null, "", null, null, UserSession.getInstance().getRoleKey()).execute().body().getData().getData()
                .stream().map(PostTo::getHt_id).collect(Collectors.toList());
    }

    @Test
    public void nearbyListsWhatIsAroundThePointAndNewestListsTheLatestFirst() throws Exception {
        String near = postJobAt("13910250103", "南山茶餐厅", "南山服务员", "113.9450", "22.5320", "深圳市南山区");
        String far = postJobAt("13910250104", "京城饭庄", "北京服务员", "116.4074", "39.9042", "北京市东城区");
        JobSeeds.seeker("13910250105", "小近");
        JobApiService api = ApiClient.createService(JobApiService.class);

        // The home feed's 附近 (types_s 400) within its 2 km, and the search list's radius
        List<String> home = api.getJobsApi(1, UserSession.getInstance().getUserId(), null, "", "113.9400", "22.5300", "400", 0, 0, 2, 0, "", "")
                .execute().body().getData().stream().map(PostTo::getId).collect(Collectors.toList());
        assertTrue(home.contains(near));
        assertFalse(home.contains(far));
        Map<String, String> params = new HashMap<>(Map.of("zbx", "113.9400", "zby", "22.5300", "dis", "2", "page", "1"));
        List<String> search = api.searchJobs(params).execute().body().getData().getJoblist().stream()
                .map(PostSearchItemTo::getJobs_id).collect(Collectors.toList());
        assertTrue(search.contains(near));
        assertFalse(search.contains(far));

        // The map's job places, by area
        List<NearbyAreaTo> areas = api.getNearbyAreas().execute().body().getData();
        assertTrue(areas.stream().anyMatch(a -> "深圳市南山区".equals(a.getArea())
                && a.getZuobiao().stream().anyMatch(p -> "南山茶餐厅".equals(p.getName()) && p.getLatLng() != null)));

        // Dynamics: 附近 (400) lists the one posted near first, 最新 (300) the later one first
        String here = publishAt("就在南山", "113.9410", "22.5310");
        String there = publishAt("人在北京", "116.4074", "39.9042");
        List<String> nearby = dynamics("400"), newest = dynamics("300");
        assertTrue(nearby.indexOf(here) < nearby.indexOf(there));
        assertTrue(newest.indexOf(there) < newest.indexOf(here));
        assertEquals(2, nearby.stream().filter(id -> id.equals(here) || id.equals(there)).count());
    }
}
